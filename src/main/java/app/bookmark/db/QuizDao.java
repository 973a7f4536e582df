package app.bookmark.db;

import androidx.lifecycle.LiveData;

public interface QuizDao {


    /**
     * Categories, chapters and test history are returned as LiveData rather than as lists.
     */
    LiveData getCategories();

    void insertChapter(Chapter chapter);

    LiveData getChapters();

    Chapter createChapter(String chapterName, String category, int status, String extra);


    TheoryBookmark createTest(String chapterName, String date, String attemptedQuestion, String timeTaken);

    LiveData getTestHistory();

    /**
     * The int result of the update methods is what the implementation reports for each call.
     */
    int deleteTest(TheoryBookmark bookmark);

    int updateStats(PdfRecord bookmark);


    void insertStats(PdfRecord bookmark);


    void updateTest(TheoryBookmark bookmark);

    void deleteChapter(Chapter chapter);

    default void insert(PdfRecord bookmark) {
        insertStats(bookmark);
    }

    default int delete(TheoryBookmark bookmark) {
        return deleteTest(bookmark);
    }

}
