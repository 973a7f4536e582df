package app.callbacks;

import java.util.ArrayList;
import java.util.Date;

import app.bookmark.db.BookmarkEntity;
import app.images.AppConstants;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ResultActivity;

/**
 * Background job that stores one quiz result row; it reads the database, so it must not run on the
 * main thread.
 */
public final class ResultSaveTask implements Runnable {
    public final ResultActivity activity;
    public final ArrayList correctList;
    public final ArrayList bookmarkedList;
    public final ArrayList skippedList;
    public final String playMode;

    public ResultSaveTask(ResultActivity activity, ArrayList correctList, ArrayList bookmarkedList, ArrayList skippedList, String playMode) {
        this.activity = activity;
        this.correctList = correctList;
        this.bookmarkedList = bookmarkedList;
        this.skippedList = skippedList;
        this.playMode = playMode;
    }

    @Override
    public final void run() {
        ResultActivity activity = this.activity;
        ArrayList correctList = this.correctList;
        ArrayList bookmarkedList = this.bookmarkedList;
        ArrayList skippedList = this.skippedList;
        String playMode = this.playMode;
        int DEFAULT_VALUE = ResultActivity.DEFAULT_VALUE;
        BookmarkEntity bookmarkEntity = new BookmarkEntity();

        // Counts everything not correct, so skipped questions are included; for example 10
        // questions with 6 correct gives 4.
        bookmarkEntity.notCorrectCount = activity.questions.size() - correctList.size();
        bookmarkEntity.bookmarkedCount = bookmarkedList.size();
        bookmarkEntity.skippedCount = skippedList.size();
        bookmarkEntity.correctCount = correctList.size();
        bookmarkEntity.catId = activity.catId;
        bookmarkEntity.subCatId = activity.subCatId;
        bookmarkEntity.category = activity.category;
        bookmarkEntity.notes = "";
        // Assumes questions is non-empty; get(0) throws on an empty list. Bookmark plays get a
        // fixed title instead of a database lookup.
        bookmarkEntity.title = playMode.equalsIgnoreCase("BookMarkPlay") ? "BookMark Played" : MainActivity.singleLineDatabase.getResultDao().findById(activity.questions.get(0).questionId).title;
        bookmarkEntity.questionId = activity.questions.get(0).questionId;
        bookmarkEntity.createdAt = new Date();
        // Ids come from the shared logs, not from the lists passed to the constructor.
        bookmarkEntity.correctIds = ResultActivity.formatIds(AppConstants.correctLog);
        bookmarkEntity.skippedIds = ResultActivity.formatIds(AppConstants.skippedLog);
        MainActivity.singleLineDatabase.getResultDao().insert(bookmarkEntity);
    }
}
