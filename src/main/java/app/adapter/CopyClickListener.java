package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Copies the bound question and answer to the clipboard as plain text.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final BookmarkListAdapter.ViewHolder holder;

    public CopyClickListener(BookmarkListAdapter bookmarkListAdapter, BookmarkListAdapter.ViewHolder viewHolder) {
        this.adapter = bookmarkListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        BookmarkListAdapter bookmarkListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ((ClipboardManager) bookmarkListAdapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("lable", "Question:\n" + bookmarkListAdapter.items.get(viewHolder.getAdapterPosition()).questionText + "\nAnswer:\n" + bookmarkListAdapter.items.get(viewHolder.getAdapterPosition()).answer));
        Toast.makeText(bookmarkListAdapter.context, "Data Copied", 0).show();
    }
}
