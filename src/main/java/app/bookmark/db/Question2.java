/*
 * Mutable question row holding numeric and text category and subcategory, plus question and answer
 * text.
 */
package app.bookmark.db;

public final class Question2 {
    public int id;
    public int catId;
    public int subCatId;
    public String category;
    public String subCategory;
    public String questionText;
    public String answer;
}
