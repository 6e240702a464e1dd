/*
 * Immutable value holding a category's numeric id, its name and its image address, all set once in
 * the constructor.
 */
package model;

/**
 * A category of entries: its "cid", its name and the address of its image.
 */
public class Category {
    /**
     * The cid from the asset, already parsed to an int.
     */
    private final int id;
    private final String name;
    private final String imageUrl;

    public Category(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
