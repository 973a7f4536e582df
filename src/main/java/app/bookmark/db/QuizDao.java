package app.bookmark.db;

import g1.x;

public interface QuizDao {


    /**
     * Categories, chapters and test history are returned as x rather than as lists.
     */
    x getCategories();

    void insertChapter(Chapter chapter);

    x getChapters();

    Chapter createChapter(String chapterName, String category, int status, String extra);


    TheoryBookmark createTest(String chapterName, String date, String attemptedQuestion, String timeTaken);

    x getTestHistory();

    /**
     * The int result of the update methods is what the implementation reports for each call.
     */
    int updateTest(TheoryBookmark bookmark);

    int updateStats(PdfRecord bookmark);


    void insertStats(PdfRecord bookmark);


    void deleteTest(TheoryBookmark bookmark);

    void deleteChapter(Chapter chapter);

}
