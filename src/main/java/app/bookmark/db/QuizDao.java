package app.bookmark.db;

import androidx.lifecycle.LiveData;

public interface QuizDao {


    /**
     * Bookmarks, chapters and generated PDFs are returned as LiveData rather than as lists.
     */
    LiveData getTheoryBookmarks();

    void insertChapter(Chapter chapter);

    LiveData getChapters();

    Chapter findChapter(String chapter, String mainCat, int pageNumber, String queAns);


    TheoryBookmark findTheoryBookmark(String category, String subCategory, String question, String answer);

    LiveData getPdfRecords();

    /**
     * The int result of the delete methods is what the implementation reports for each call.
     */
    int deleteTheoryBookmark(TheoryBookmark bookmark);

    int deletePdfRecord(PdfRecord pdfRecord);


    void insertPdfRecord(PdfRecord pdfRecord);


    void insertTheoryBookmark(TheoryBookmark bookmark);

    void deleteChapter(Chapter chapter);

    default void insert(PdfRecord pdfRecord) {
        insertPdfRecord(pdfRecord);
    }

    default int delete(TheoryBookmark bookmark) {
        return deleteTheoryBookmark(bookmark);
    }

}
