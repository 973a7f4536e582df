/*
 * Holds the id, question and answer that QuestionListCallable fills from each row.
 */
package app.bookmark.db;

public final class QuestionRecord {
    public int id;

    public String question;

    public String answer;
}
