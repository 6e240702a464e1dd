/*
 * Carries one favourite between the detail screen, the database and the favourites list. The id
 * never changes, and the other fields are set only by the full constructor.
 */
package model;

/**
 * A stored favourite: the entry's id, category and the parts that the favourites list shows.
 */
public class FavoriteEntry {
    private final String id;
    private String cid;
    private String categoryName;
    private String title;
    private String imageUrl;
    private String content;
    private String note;

    /**
     * Sets only the id and leaves every other field null, which is enough for deleting, since that
     * reads the id alone.
     */
    public FavoriteEntry(String id) {
        this.id = id;
    }

    /**
     * The argument order matches the table's column order, which the database reads by index.
     */
    public FavoriteEntry(String id, String cid, String categoryName, String title, String imageUrl,
                         String content, String note) {
        this.id = id;
        this.cid = cid;
        this.categoryName = categoryName;
        this.title = title;
        this.imageUrl = imageUrl;
        this.content = content;
        this.note = note;
    }

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    /**
     * The favourites row's second line: the category name.
     */
    public String getSubtitle() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }
}
