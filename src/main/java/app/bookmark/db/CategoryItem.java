/*
 * Mutable pair of a category id and its name text.
 */
package app.bookmark.db;

public final class CategoryItem {
    public int id;
    public String category;
}
