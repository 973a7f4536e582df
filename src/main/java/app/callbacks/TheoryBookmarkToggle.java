package app.callbacks;

import android.view.MenuItem;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.QuizDao;
import app.bookmark.db.TheoryBookmark;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryQuestionActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/**
 * The bookmark menu item of the theory question screen: a stored bookmark is removed (deleteTheoryBookmark),
 * otherwise the question is stored (insertTheoryBookmark); the item then shows the new state. Runs off the
 * main thread.
 */
public final class TheoryBookmarkToggle implements Runnable {
    public final TheoryQuestionActivity activity;
    public final MenuItem item;

    public TheoryBookmarkToggle(TheoryQuestionActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        QuizDao dao = PdfDatabase.getInstance(activity).getBookmarkDao();
        // A bookmark matches only when category, sub-category, question text and answer all agree.
        TheoryBookmark mark = dao.findTheoryBookmark(activity.category, activity.subCategory, activity.questionText, activity.answer);
        // Only a row with a positive id counts as stored; in every other case a new bookmark is
        // inserted.
        if (mark != null && mark.id > 0) {
            dao.deleteTheoryBookmark(mark);
            // This runs on a worker, so the icon change is posted to the main thread.
            AppExecutors.getInstance().mainThread.execute(() -> item.setIcon(R.drawable.ic_baseline_bookmark_border));
            return;
        }
        TheoryBookmark bookmark = new TheoryBookmark();
        bookmark.category = activity.category;
        bookmark.subcategory = activity.subCategory;
        bookmark.question = activity.questionText;
        bookmark.answer = activity.answer;
        dao.insertTheoryBookmark(bookmark);
        // The filled icon is posted only after the insert has run.
        AppExecutors.getInstance().mainThread.execute(() -> item.setIcon(R.drawable.ic_baseline_bookmark));
    }
}
