/*
 * Mirrors one theory_bookmark row, filled by reads and bound by the adapters.
 */
package app.bookmark.db;

public final class TheoryBookmark {
    public int id;

    public String category;

    public String subcategory;

    public String question;

    public String answer;
}
