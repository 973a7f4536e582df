/*
 * Serves as the delete click listener for two adapters, choosing the branch by type. Type 0
 * expects a BookmarkAdapter with a Chapter item and queues a ChapterDeleteTask on the disk I/O
 * executor, but only when that adapter's listener is set. Every other type expects a
 * BookmarkAdapter3 whose item is one of its view holders and queues a DeleteRunnable2 with the
 * stored position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Chapter;
import app.quiz.ui.CallbackHolder;
import app.quiz.ui.ChapterDeleteTask;

// Shared click listener; type selects which adapter action runs.
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    /**
     * Adapter and item must match the type that is passed; a mismatch fails on the casts inside
     * onClick, not here.
     */
    public ClickDispatcher(RecyclerView.Adapter adapter, Object item, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) adapter;
                Chapter chapter = (Chapter) item;
                BookmarkAdapter.Listener listener = bookmarkAdapter.listener;
                if (listener != null) {
                    CallbackHolder callbackHolder = (CallbackHolder) listener;
                    AppExecutors.getInstance().diskIO.execute(new ChapterDeleteTask(callbackHolder, chapter));
                    return;
                }
                return;
            default:
                BookmarkAdapter3 bookmarkAdapter3 = (BookmarkAdapter3) adapter;
                BookmarkAdapter3.BookmarkViewHolder bookmarkViewHolder = (BookmarkAdapter3.BookmarkViewHolder) item;
                int position = this.position;
                AppExecutors.getInstance().diskIO.execute(new DeleteRunnable2(bookmarkAdapter3, bookmarkViewHolder, position));
                return;
        }
    }
}
