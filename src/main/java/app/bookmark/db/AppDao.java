/*
 * Declares the data operations over bookmarks, stored results, questions, attempt statistics and
 * per-subcategory counts, grouped as writes, single-row lookups, synchronous lists and counts, and
 * queries returned as LiveData for observation. Each default method adds no logic of its own and
 * forwards its arguments unchanged to one abstract method. An implementation therefore only
 * supplies the abstract members, and the aliases follow from them. The LiveData returns are raw
 * types, so the value each one delivers is fixed by the implementation, not by this interface.
 */
package app.bookmark.db;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

/**
 * Data access for bookmarks, results, questions and counts; methods returning lifecycle.LiveData are observed
 * queries.
 */
public interface AppDao {
    long insertBookmark(Bookmark bookmark);

    void deleteBookmark(Bookmark bookmark);

    void upsertResult(BookmarkEntity record);

    void deleteResult(BookmarkEntity record);

    LiveData observeCategories();

    LiveData observeSubCategories(int categoryId);

    LiveData observeResults();

    LiveData observeSubCategoryCounts(int categoryId);

    LiveData observeQuestionsPage(int categoryId, int subcategoryId, int size);

    LiveData observeSingleLineBookmarks();

    LiveData observeTheorySubCategories(int categoryId);

    LiveData observeCategoryNames();

    void insertQuestion(Question2 question);

    void removeQuestion(Question2 question);

    Question2 findQuestion(String category, String subCategory, String question, String answer);

    CategoryItem findCategoryItem(int id);

    SubCategory findSubCategory(int id);

    Bookmark findBookmarkByQuestion(int categoryId, int subcategoryId, String question);

    Bookmark findBookmark(String question, String category, String subCategory);

    LiveData observeTopics();

    /**
     * Stats for one category, subcategory and question triple.
     */
    AttemptStats getAttemptStats(int categoryId, int subcategoryId, int questionId);

    void insertAttemptStats(AttemptStats stats);

    void updateAttemptStats(AttemptStats stats);

    /**
     * size is passed through to the query as given.
     */
    ArrayList<Question> getLimitedQuestions(int categoryId, int subcategoryId, int size);

    LiveData observeTheoryQuestions(int categoryId, int subcategoryId);

    LiveData observeQuestionsFiltered(int categoryId, int subcategoryId, int limit);

    LiveData observeQuestionsBySubCategory(int categoryId, int subcategoryId);

    LiveData observeBookmarks(int categoryId, int subcategoryId);

    int countTotal(int categoryId, int subcategoryId);

    int countWrong(int categoryId, int subcategoryId);

    int countRight(int categoryId, int subcategoryId);

    LiveData observeSingleLineSubCategories(int catId);

    void deleteQuestion(Question2 question);

    /**
     * Alias that passes the question straight to deleteQuestion; removeQuestion is a separate
     * abstract method and is not called here.
     */
    default void delete(Question2 question) {
        deleteQuestion(question);
    }

    Bookmark findBookmarkByIds(int cat, int subCat, String question);

    LiveData observeTheoryCategories();

    ArrayList<Question> getQuestions(int category, int subCategory, int size);

    /**
     * The three count aliases pass both ids through unchanged to countRight, countWrong and
     * countTotal respectively.
     */
    default int getRightCount(int categoryId, int subcategoryId) {
        return countRight(categoryId, subcategoryId);
    }

    default int getWrongCount(int categoryId, int subcategoryId) {
        return countWrong(categoryId, subcategoryId);
    }

    default int getTotalCount(int categoryId, int subcategoryId) {
        return countTotal(categoryId, subcategoryId);
    }

    /**
     * insert and update forward unchanged to insertAttemptStats and updateAttemptStats
     * respectively.
     */
    default void insert(AttemptStats stats) {
        insertAttemptStats(stats);
    }

    default void update(AttemptStats stats) {
        updateAttemptStats(stats);
    }

    /**
     * Returns observeCategoryNames, not observeCategories, so this alias delivers whatever the
     * category-names query yields.
     */
    default LiveData getCategories() {
        return observeCategoryNames();
    }

    /**
     * Forwards to observeSingleLineSubCategories rather than observeSubCategories, passing the
     * category id unchanged.
     */
    default LiveData getSubCategories(int catId) {
        return observeSingleLineSubCategories(catId);
    }
}
