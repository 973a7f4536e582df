/*
 * Moves the delete of a saved question off the main thread by handing a DeleteRunnable for the
 * bind-time position to the disk I/O executor.
 */
package app.adapter;

import android.view.View;

import app.bookmark.db.AppExecutors;

public final class DeleteClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final int position;

    public DeleteClickListener(BookmarkListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppExecutors.getInstance().diskIO.execute(new DeleteRunnable(adapter, position));
    }
}
