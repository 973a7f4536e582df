package app.bookmark.db;

import androidx.lifecycle.LiveData;

/**
 * Read-only queries; each returns a lifecycle.LiveData built around a query callable.
 */
public interface QuizDao2 {

    LiveData getCategories();

    LiveData getSubCategories(int category_id);

    LiveData getQuestions(int category_id, int subCategory_id);

}
