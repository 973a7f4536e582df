package app.bookmark.db;

/**
 * One MCQ of table_questions; category and subCategory are numeric ids, rightAnswer holds the
 * answer as stored.
 */
public final class Question {
    public int id;
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String optionE;
    public int category;
    public int subCategory;
    public String rightAnswer;
    public String notes;
    public int isImage;
}
