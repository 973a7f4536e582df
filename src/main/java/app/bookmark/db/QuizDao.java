package app.bookmark.db;

import androidx.lifecycle.LiveData;

public interface QuizDao {


    /**
     * Categories, chapters and test history are returned as LiveData rather than as lists.
     */
    LiveData getCategories();

    void insertChapter(Chapter chapter);

    LiveData getChapters();

    Chapter createChapter(String chapter, String mainCat, int pageNumber, String queAns);


    TheoryBookmark createTest(String category, String subCategory, String question, String answer);

    LiveData getTestHistory();

    /**
     * The int result of the update methods is what the implementation reports for each call.
     */
    int deleteTest(TheoryBookmark bookmark);

    int updateStats(PdfRecord pdfRecord);


    void insertStats(PdfRecord pdfRecord);


    void updateTest(TheoryBookmark bookmark);

    void deleteChapter(Chapter chapter);

    default void insert(PdfRecord pdfRecord) {
        insertStats(pdfRecord);
    }

    default int delete(TheoryBookmark bookmark) {
        return deleteTest(bookmark);
    }

}
