/*
 * Mutable holder of attempt counts and a score for one category and subcategory.
 */
package app.bookmark.db;

public final class AttemptStats {
    public int id;
    public int categoryId;
    public int subcategoryId;
    public int total;
    public int correct;
    public int wrong;
    public int skipped;
    public int score;
}
