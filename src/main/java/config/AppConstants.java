/*
 * Static, mutable fields that one screen writes before starting another, which reads them when it
 * is created.
 */
package config;

/**
 * The choices that travel between screens: the category picked in a category list and the entry
 * picked in an entry list.
 */
public class AppConstants {
    public static String newsId;
    public static int categoryId;
    public static String categoryName;
}
