package app.callbacks;

import android.view.Menu;

import app.bookmark.db.Bookmark;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Either resets the bookmark icon (kind 0, main thread) or deletes a bookmark (other kinds,
 * database write, off the main thread).
 */
public final class MenuUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MenuUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Menu menu = (Menu) target;
                // Shows the empty bookmark icon, the not-bookmarked state.
                menu.findItem(R.id.book_mark).setIcon(R.drawable.ic_baseline_bookmark_border);
                return;
            }
            default:
                Bookmark bookmark = (Bookmark) target;
                MainActivity.singleLineDatabase.getQuizDao().deleteBookmark(bookmark);
        }
    }
}
