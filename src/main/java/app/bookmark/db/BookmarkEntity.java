package app.bookmark.db;

import java.util.Date;

/**
 * One finished test, a row of tbl_result_history. timeTaken and totalTime are "mm:ss" text.
 */
public final class BookmarkEntity {
    public int id;
    public String chapterName;
    public Date testDate;
    public int attemptedQuestion;
    public String timeTaken;
    public int correct;
    public int incorrect;
    public int skipped;
    public int status;
    public int chapterNo;
    public String totalTime;
    public String category;
    public int catId;
    public int subCatId;
    /**
     * topicId is text here but an int in Bookmark, so convert it when moving values between the
     * two.
     */
    public String topicId;
}
