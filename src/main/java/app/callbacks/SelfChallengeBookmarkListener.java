/*
 * Toggles the bookmark of the question on the challenge's current page. The lookup and the insert
 * or delete run on the diskIO executor. The button refresh reuses PageBookmarkRunnable, which
 * posts the icon change to the main thread.
 */
package app.callbacks;

import android.view.View;

import app.bookmark.db.AppDao;
import app.bookmark.db.AppExecutors;
import app.bookmark.db.Bookmark;
import app.quiz.ui.BookmarkToggleTask;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;

/**
 * The challenge's bookmark button: bookmarks the current question, or removes its bookmark, off
 * the main thread, then refreshes the button.
 */
public final class SelfChallengeBookmarkListener implements View.OnClickListener {
    public final SelfChallengeActivity activity;

    public SelfChallengeBookmarkListener(SelfChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The position is read on the main thread before the task is queued, so a swipe during the
        // database work does not change which question is toggled.
        final int position = activity.viewPager.getCurrentItem();
        AppExecutors.getInstance().diskIO.execute(() -> {
            AppDao dao = activity.database.getQuizDao();
            QuestionItem item = SelfChallengeActivity.questions.get(position);
            Bookmark bookmark = dao.findBookmarkByIds(item.categoryId, item.subCategoryId, item.question);
            if (bookmark != null) {
                dao.deleteBookmark(bookmark);
            } else {
                dao.insertBookmark(BookmarkToggleTask.toBookmark(dao, item));
            }
            // run() is called directly on this disk thread, so its re-read sees the write just
            // made before it posts the icon update.
            new PageBookmarkRunnable(activity, position).run();
        });
    }
}
