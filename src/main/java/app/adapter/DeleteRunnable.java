package app.adapter;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Runs on the disk executor; it reads the list at run time by a position captured at bind time.
 */
public final class DeleteRunnable implements Runnable {
    public final BookmarkListAdapter adapter;
    public final int position;

    public DeleteRunnable(BookmarkListAdapter bookmarkListAdapter, int i2) {
        this.adapter = bookmarkListAdapter;
        this.position = i2;
    }

    @Override
    public final void run() {
        BookmarkListAdapter bookmarkListAdapter = this.adapter;
        int i2 = this.position;
        bookmarkListAdapter.getClass();
        // If items has shrunk below the position by then, get throws IndexOutOfBoundsException.
        MainActivity.singleLineDatabase.getDao().delete(bookmarkListAdapter.items.get(i2));
    }
}
