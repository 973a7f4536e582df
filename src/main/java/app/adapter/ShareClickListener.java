package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shares the bound question and answer as plain text through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final BookmarkListAdapter.ViewHolder holder;

    public ShareClickListener(BookmarkListAdapter bookmarkListAdapter, BookmarkListAdapter.ViewHolder viewHolder) {
        this.adapter = bookmarkListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        BookmarkListAdapter bookmarkListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        bookmarkListAdapter.getClass();
        Intent intent = new Intent("android.intent.action.SEND");
        // The holder's current position is read at click time, so it follows rows that moved after
        // binding.
        intent.putExtra("android.intent.extra.TITLE", bookmarkListAdapter.items.get(viewHolder.getAdapterPosition()).questionText);
        intent.putExtra("android.intent.extra.TEXT", "Question:\n" + bookmarkListAdapter.items.get(viewHolder.getAdapterPosition()).questionText + "\nAnswer:\n" + bookmarkListAdapter.items.get(viewHolder.getAdapterPosition()).answer);
        intent.setType("text/plain");
        // The chooser lets the user pick a target app on every share.
        bookmarkListAdapter.context.startActivity(Intent.createChooser(intent, "Share To: "));
    }
}
