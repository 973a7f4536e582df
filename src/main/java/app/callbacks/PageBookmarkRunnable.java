package app.callbacks;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Bookmark;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;

/**
 * Runs off the main thread: reads whether the question at position is bookmarked, then shows that
 * on the activity's bookmark button (icon and "mark"/"unmark" tag) on the main thread.
 */
public final class PageBookmarkRunnable implements Runnable {
    public final SelfChallengeActivity activity;
    public final int position;

    public PageBookmarkRunnable(SelfChallengeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        // position must be a valid index into the shared questions list when this runs.
        QuestionItem item = SelfChallengeActivity.questions.get(position);
        // A question counts as bookmarked when a row matches its category id, sub-category id and
        // text together.
        Bookmark bookmark = activity.database.getQuizDao().findBookmarkByIds(item.categoryId, item.subCategoryId, item.question);
        // Views may only be touched on the main thread, so the result is posted there.
        AppExecutors.getInstance().mainThread.execute(() -> {
            activity.bookmarkButton.setImageResource(bookmark != null ? R.drawable.ic_baseline_bookmark : R.drawable.ic_baseline_bookmark_border);
            activity.bookmarkButton.setTag(bookmark != null ? "mark" : "unmark");
        });
    }
}
