/*
 * Mutable subcategory row with id, name text and question count.
 */
package app.bookmark.db;

public final class
SubCategory {
    public int id;
    public String subCategory;
    public int noQuestions;
}
