/*
 * Holds an int id with a title and a detail string.
 */
package app.bookmark.db;

public final class BookmarkRow {
    public int id;

    public String title;

    public String detail;

    public BookmarkRow() {
        super();
    }
}
