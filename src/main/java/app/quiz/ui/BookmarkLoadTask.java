package app.quiz.ui;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Bookmark;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Runs off the main thread: reads whether the reviewed question is bookmarked and sets the menu
 * icon to match on the main thread.
 */
public final class BookmarkLoadTask implements Runnable {
    public final ReviewFragment fragment;

    public BookmarkLoadTask(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // question_index must be a valid index into questions, or get throws.
        QuestionItem item = fragment.questions.get(fragment.requireArguments().getInt("question_index"));
        Bookmark bookmark = MainActivity.singleLineDatabase.getQuizDao().findBookmarkByIds(item.categoryId, item.subCategoryId, item.question);
        // Only the result of the database read crosses to the main thread, where the menu icon is
        // changed.
        AppExecutors.getInstance().mainThread.execute(() -> fragment.bookmarkItem.setIcon(bookmark != null ? R.drawable.ic_baseline_bookmark : R.drawable.ic_baseline_bookmark_border));
    }
}
