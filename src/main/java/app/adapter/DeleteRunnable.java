/*
 * Runs on the disk I/O executor and deletes the Question2 at the stored position through the DAO
 * of MainActivity's singleLineDatabase.
 */
package app.adapter;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public final class DeleteRunnable implements Runnable {
    public final BookmarkListAdapter adapter;
    public final int position;

    public DeleteRunnable(BookmarkListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        MainActivity.singleLineDatabase.getDao().delete(adapter.items.get(position));
    }
}
