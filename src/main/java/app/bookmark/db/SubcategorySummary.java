/*
 * Holds an id, a label and a question count in public mutable fields.
 */
package app.bookmark.db;

public final class SubcategorySummary {
    public int id;

    public String label;

    public int questionCount;
}
