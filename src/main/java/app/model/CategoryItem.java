package app.model;

/**
 * A category or sub-category shown in a spinner or list, with its number of questions.
 */
public class CategoryItem {
    /**
     * -1 marks the "Select Category" entry, which stands for all categories.
     */
    public int id;
    public String name;
    public int questionCount;
}
