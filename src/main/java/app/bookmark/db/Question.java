package app.bookmark.db;

/**
 * One MCQ of table_questions; category and subCategory are numeric ids, answer holds the right
 * answer as stored. imagePath, serialNumber and bookmarked are not columns and keep their defaults.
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
    public String answer;
    public String notes;
    public int isImage;
    public String imagePath;
    public int serialNumber;
    public int bookmarked;
}
