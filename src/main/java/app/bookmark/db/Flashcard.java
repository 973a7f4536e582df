/*
 * Mutable pair of question and answer text built from query rows.
 */
package app.bookmark.db;

public final class Flashcard {
    public String question;
    public String answer;
}
