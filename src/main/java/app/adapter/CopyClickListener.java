/*
 * Copies a saved question and its answer to the system clipboard as plain text, then confirms with
 * a short toast.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final BookmarkListAdapter.ViewHolder holder;

    public CopyClickListener(BookmarkListAdapter adapter, BookmarkListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Reads the item at the holder's current position; the stored strings go to the clipboard as
     * they are, without the HTML rendering that the row display uses.
     */
    @Override
    public final void onClick(View view) {
        ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("lable", "Question:\n" + adapter.items.get(holder.getAdapterPosition()).questionText + "\nAnswer:\n" + adapter.items.get(holder.getAdapterPosition()).answer));
        Toast.makeText(adapter.context, "Data Copied", Toast.LENGTH_SHORT).show();
    }
}
