/*
 * Mutable holder that the asset parser fills through setters, one field per JSON key, and that
 * list rows and the detail screen read through getters.
 */
package model;

/**
 * One entry of the bundled JSON asset. Nothing in the asset holds a source name or extra
 * information, so those stay null.
 */
public class NewsItem {
    /**
     * Set only through the setters below, from the asset keys cid, id, category_name, image, judul
     * and langkah.
     */
    private String id;
    private String cid;
    private String categoryName;
    private String image;
    private String title;
    private String content;
    private String sourceName;
    private String extraInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the same field as getImage, under the name that FavoriteEntry and Category also use.
     */
    public String getImageUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * The second line of a row: the entry's category, as the detail screen shows it.
     */
    public String getSummary() {
        // Reads the same field as getCategoryName, so the two always return the same value.
        return categoryName;
    }
}
