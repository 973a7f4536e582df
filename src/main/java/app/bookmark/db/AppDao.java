package app.bookmark.db;

import java.util.ArrayList;

/**
 * Data access for attempts, settings, questions and counts; methods returning g1.x are observed
 * queries.
 */
public interface AppDao {
    long insertAttempt(Bookmark attempt);

    void deleteAttempt(Bookmark attempt);

    void upsertSetting(BookmarkEntity settings);

    void deleteSetting(BookmarkEntity settings);

    g1.x observeCategories();

    g1.x observeSubCategories(int categoryId);

    g1.x observeCategoryCounts();

    g1.x observeSubCategoryCounts(int categoryId);

    g1.x observeQuestionsPage(int categoryId, int subcategoryId, int offset);

    g1.x observeFlashcards();

    g1.x observeQuestionsFor(int categoryId);

    g1.x observeCategoryNames();

    void insertQuestion(Question2 question);

    void updateQuestion(Question2 question);

    /**
     * Lookup by all four text fields; meant for spotting an existing question before insert.
     */
    Question2 findQuestion(String category, String subCategory, String question, String answer);

    CategoryItem findCategoryItem(int id);

    SubCategory findSubCategory(int id);

    Bookmark findAttemptByTopic(int categoryId, int subcategoryId, String topicId);

    Bookmark findAttempt(String category, String subitem, String attempt);

    g1.x observeSettings();

    /**
     * Stats for one category, subcategory and topic triple.
     */
    AttemptStats getAttemptStats(int categoryId, int subcategoryId, int topicId);

    void insertAttemptStats(AttemptStats stats);

    void updateAttemptStats(AttemptStats stats);

    /**
     * offset is passed through to the query as given.
     */
    ArrayList<Question> getRandomQuestions(int categoryId, int subcategoryId, int offset);

    g1.x observeAnswered(int categoryId, int subcategoryId);

    /**
     * limit caps how many rows come back.
     */
    g1.x observeQuestionsFiltered(int categoryId, int subcategoryId, int limit);

    g1.x observeQuestionsBySubCategory(int categoryId, int subcategoryId);

    g1.x observeAnswerCounts(int categoryId, int subcategoryId);

    int countAnswered(int categoryId, int subcategoryId);

    int countQuestions(int categoryId, int subcategoryId);

    int countTopics(int categoryId, int subcategoryId);
}
