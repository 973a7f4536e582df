package app.bookmark.db;

/**
 * One tbl_history row: correct holds the row id, wrong the category id, skipped the sub-category
 * id, total the question id, and score is 1 for a right answer, else 0.
 */
public final class AttemptStats {
    public int correct;
    public int wrong;
    public int skipped;
    public int total;
    public int score;
}
