/*
 * Shares one BookmarkAdapter3 row through the system chooser as a text/plain ACTION_SEND intent,
 * with the question and answer converted from HTML in the body.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.core.text.HtmlCompat;

public final class ShareClickListener2 implements  View.OnClickListener {
    public final BookmarkAdapter3 adapter;
    public final int position;

    public ShareClickListener2(BookmarkAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The title extra carries the raw question string, tags included, unlike the converted
        // body below.
        intent.putExtra(Intent.EXTRA_TITLE, adapter.items.get(position).question);
        intent.putExtra(Intent.EXTRA_TEXT, "Question:\n" + HtmlCompat.fromHtml(adapter.items.get(position).question, HtmlCompat.FROM_HTML_MODE_LEGACY) + "\nAnswer:\n" + HtmlCompat.fromHtml(adapter.items.get(position).answer, HtmlCompat.FROM_HTML_MODE_LEGACY));
        intent.setType("text/plain");
        adapter.context.startActivity(Intent.createChooser(intent, "Share To: "));
    }
}
