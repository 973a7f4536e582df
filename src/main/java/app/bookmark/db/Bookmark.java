package app.bookmark.db;

/**
 * One bookmarked MCQ, a row of tbl_bookmark; cat and subCat are the numeric ids of category and
 * subCategory.
 */
public final class Bookmark {
    public int id;
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String optionE;
    public String trueAns;
    public String category;
    public String subCategory;
    /**
     * cat and subCat sit beside the text fields category and subCategory; keep each pair in step.
     */
    public int cat;
    public int subCat;
    public String notes;
    public int isImage;
    public int topicId;
    public int count;
    public String imagePath;
}
