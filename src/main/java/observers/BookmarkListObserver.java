package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.bookmark.db.Question2;
import app.quiz.ui.BookmarkFragment2;

/**
 * Puts the bookmarked one-liners of the current filter into BookmarkFragment2's list (the adapter
 * wraps that same list) and shows "nothing to show" when there are none.
 */
public final class BookmarkListObserver implements Observer<List<Question2>> {
    /**
     * The observer of the latest filter. The earlier ones stay registered, and after a delete their
     * queries run again too: only this one may fill the list.
     */
    public static BookmarkListObserver current;
    public final BookmarkFragment2 fragment;

    public BookmarkListObserver(BookmarkFragment2 fragment) {
        this.fragment = fragment;
        // Each new observer takes over; the static field keeps pointing at the last one made.
        current = this;
    }

    @Override
    public final void onChanged(List<Question2> bookmarks) {
        if (current != this) {
            return;
        }
        // The list is cleared and refilled in place, not replaced, because the adapter holds this
        // same instance.
        fragment.bookmarks.clear();
        fragment.bookmarks.addAll(bookmarks);
        fragment.bookmarkAdapter.notifyDataSetChanged();
        fragment.nothingToShowText.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
