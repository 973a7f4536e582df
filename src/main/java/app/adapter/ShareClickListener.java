/*
 * Opens the system share chooser with a saved question and answer as plain text, using the
 * question alone as the share title.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final BookmarkListAdapter.ViewHolder holder;

    public ShareClickListener(BookmarkListAdapter adapter, BookmarkListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Every lookup uses the holder's current position at tap time, and the strings are sent as
        // they are, without the HTML rendering the row shows.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, adapter.items.get(holder.getAdapterPosition()).questionText);
        intent.putExtra(Intent.EXTRA_TEXT, "Question:\n" + adapter.items.get(holder.getAdapterPosition()).questionText + "\nAnswer:\n" + adapter.items.get(holder.getAdapterPosition()).answer);
        intent.setType("text/plain");
        adapter.context.startActivity(Intent.createChooser(intent, "Share To: "));
    }
}
