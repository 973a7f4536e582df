/*
 * Copies one BookmarkAdapter3 row's question and answer to the clipboard as plain text, converting
 * both from HTML in HtmlCompat's legacy mode, then shows a short toast.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

public final class CopyClickListener3 implements View.OnClickListener {
    public final BookmarkAdapter3 adapter;
    public final int position;

    public CopyClickListener3(BookmarkAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The item is read at click time, and the copied text has the form
     * "Question:\n<question>\nAnswer:\n<answer>".
     */
    public final void onClick(View view) {
        ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("lable", "Question:\n" + HtmlCompat.fromHtml(adapter.items.get(position).question, HtmlCompat.FROM_HTML_MODE_LEGACY) + "\nAnswer:\n" + HtmlCompat.fromHtml(adapter.items.get(position).answer, HtmlCompat.FROM_HTML_MODE_LEGACY)));
        Toast.makeText(adapter.context, "Data Copied", Toast.LENGTH_SHORT).show();
    }
}
