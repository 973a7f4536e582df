package app.bookmark.db;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

/**
 * Data access for attempts, settings, questions and counts; methods returning LiveData are observed
 * queries.
 */
public interface AppDao {
    long insertAttempt(Bookmark attempt);

    void deleteAttempt(Bookmark attempt);

    void upsertSetting(BookmarkEntity settings);

    void deleteSetting(BookmarkEntity settings);

    LiveData observeCategories();

    LiveData observeSubCategories(int categoryId);

    LiveData observeCategoryCounts();

    LiveData observeSingleLineSubCategories(int categoryId);

    LiveData observeQuestionsPage(int categoryId, int subcategoryId, int offset);

    LiveData observeFlashcards();

    LiveData observeQuestionsFor(int categoryId);

    LiveData observeCategoryNames();

    void insertQuestion(Question2 question);

    void deleteQuestion(Question2 question);

    /**
     * Lookup by all four text fields; meant for spotting an existing question before insert.
     */
    Question2 findQuestion(String category, String subCategory, String question, String answer);

    CategoryItem findCategoryItem(int id);

    SubCategory findSubCategory(int id);

    Bookmark findAttemptByIds(int categoryId, int subcategoryId, String topicId);

    Bookmark findAttempt(String category, String subitem, String attempt);

    LiveData observeStats();

    /**
     * Stats for one category, subcategory and topic triple.
     */
    AttemptStats getAttemptStats(int categoryId, int subcategoryId, int topicId);

    void insertAttemptStats(AttemptStats stats);

    void updateAttemptStats(AttemptStats stats);

    /**
     * offset is passed through to the query as given.
     */
    ArrayList<Question> getQuestions(int categoryId, int subcategoryId, int offset);

    LiveData observeAnswered(int categoryId, int subcategoryId);

    /**
     * limit caps how many rows come back.
     */
    LiveData observeQuestionsFiltered(int categoryId, int subcategoryId, int limit);

    LiveData observeQuestionsBySubCategory(int categoryId, int subcategoryId);

    LiveData observeAnswerCounts(int categoryId, int subcategoryId);

    int countAnswered(int categoryId, int subcategoryId);

    int countQuestions(int categoryId, int subcategoryId);

    int countTopics(int categoryId, int subcategoryId);
}
