/*
 * Deletes the BookmarkAdapter3 item at a fixed position through PdfDatabase's bookmark DAO, using
 * the holder's view only as a source of Context.
 */
package app.adapter;

import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public final class DeleteRunnable2 implements Runnable {
    public final BookmarkAdapter3 adapter;
    public final BookmarkAdapter3.BookmarkViewHolder holder;
    public final int position;


    public DeleteRunnable2(BookmarkAdapter3 adapter, BookmarkAdapter3.BookmarkViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        // The item is looked up when run executes, so the list must still hold the intended entry
        // at this position by then.
        PdfDatabase.getInstance(holder.itemView.getContext()).getBookmarkDao().delete(adapter.items.get(position));
    }
}
