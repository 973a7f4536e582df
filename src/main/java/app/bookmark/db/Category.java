/*
 * Mutable row holder for a category id, name and detail text.
 */
package app.bookmark.db;

public final class Category {
    public int id;
    public String catName;
    public String catDetail;
}
