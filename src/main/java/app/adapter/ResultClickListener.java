/*
 * Deletes one bookmark row: it schedules a MenuUpdateRunnable for the bookmark on the disk-IO
 * executor, removes the entry from the adapter's list, and notifies the adapter obtained through
 * the RefreshListener.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Bookmark;
import app.callbacks.MenuUpdateRunnable;
import app.quiz.ui.RefreshListener;

public final class ResultClickListener implements View.OnClickListener {
    public final BookmarkAdapter2 adapter;
    public final int position;

    public ResultClickListener(BookmarkAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookmarkAdapter2.BookmarkListener listener = adapter.listener;
        if (listener != null) {
            Bookmark bookmark = adapter.notes.get(position);
            // The listener must be a RefreshListener whose object is a BookmarkAdapter2; otherwise
            // these casts throw.
            RecyclerView.Adapter ownerAdapter = (BookmarkAdapter2) ((RefreshListener) listener).object;
            AppExecutors.getInstance().diskIO.execute(new MenuUpdateRunnable(1, bookmark));
            // The list changes before the notification, so the count is already updated; with five
            // notes and position 1, one row is removed and rows 1 to 3 are rebound.
            adapter.notes.remove(position);
            ownerAdapter.notifyItemRangeRemoved(position, 1);
            // The rows below are bound again, so their delete buttons hold their new positions.
            ownerAdapter.notifyItemRangeChanged(position, adapter.notes.size() - position);
        }
    }
}
