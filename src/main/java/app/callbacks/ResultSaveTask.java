/*
 * Builds one BookmarkEntity summarising a finished quiz from ResultActivity and the correct, wrong
 * and skipped lists, then upserts it through the quiz DAO of MainActivity.singleLineDatabase. Only
 * the sizes of the three lists are stored, never their contents.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Date;

import app.bookmark.db.BookmarkEntity;
import app.images.AppConstants;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ResultActivity;

public final class ResultSaveTask implements Runnable {
    public final ResultActivity activity;
    public final ArrayList correctList;
    public final ArrayList wrongList;
    public final ArrayList skippedList;
    public final String playMode;

    public ResultSaveTask(ResultActivity activity, ArrayList correctList, ArrayList wrongList, ArrayList skippedList, String playMode) {
        this.activity = activity;
        this.correctList = correctList;
        this.wrongList = wrongList;
        this.skippedList = skippedList;
        this.playMode = playMode;
    }

    @Override
    public final void run() {
        BookmarkEntity bookmarkEntity = new BookmarkEntity();

        // Counts everything not skipped; for example 10 questions with 4 skipped gives 6.
        bookmarkEntity.attemptedQuestion = activity.questions.size() - skippedList.size();
        bookmarkEntity.incorrect = wrongList.size();
        bookmarkEntity.skipped = skippedList.size();
        bookmarkEntity.correct = correctList.size();
        bookmarkEntity.catId = activity.catId;
        bookmarkEntity.subCatId = activity.subCatId;
        bookmarkEntity.category = activity.category;
        // In BookMarkPlay mode (matched ignoring case) the chapter name is a fixed label;
        // otherwise it is looked up from the first question's subcategory, so activity.questions
        // must be non-empty and findSubCategory must return a row.
        bookmarkEntity.chapterName = playMode.equalsIgnoreCase("BookMarkPlay") ? "BookMark Played" : MainActivity.singleLineDatabase.getQuizDao().findSubCategory(activity.questions.get(0).subCategoryId).subCategory;
        // chapterNo comes from the first question's subCategoryId in every mode, BookMarkPlay
        // included, so an empty question list fails here too.
        bookmarkEntity.chapterNo = activity.questions.get(0).subCategoryId;
        bookmarkEntity.testDate = new Date();
        // Times come from the shared timer values, not from the lists passed to the constructor.
        bookmarkEntity.timeTaken = ResultActivity.formatTime(AppConstants.timeTaken);
        bookmarkEntity.totalTime = ResultActivity.formatTime(AppConstants.challengeTime);
        MainActivity.singleLineDatabase.getQuizDao().upsertResult(bookmarkEntity);
    }
}
