package app.bookmark.db;

/**
 * Read-only queries; each returns a g1.x built around a query callable.
 */
public interface QuizDao2 {

    g1.x getCategories();

    g1.x getSubCategories(int category_id);

    g1.x getQuestions(int category_id, int subCategory_id);

}
