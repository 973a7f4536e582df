package app.adapter;

import android.view.View;

import app.bookmark.db.AppExecutors;

/**
 * Deletes the bookmark at the position captured when the row was bound.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final int position;

    public DeleteClickListener(BookmarkListAdapter bookmarkListAdapter, int i2) {
        this.adapter = bookmarkListAdapter;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        BookmarkListAdapter bookmarkListAdapter = this.adapter;
        int i2 = this.position;
        bookmarkListAdapter.getClass();
        // The delete runs on the disk executor, off the main thread.
        AppExecutors.getInstance().diskIO.execute(new DeleteRunnable(bookmarkListAdapter, i2));
    }
}
