/*
 * Copies the clicked row's question and answer to the system clipboard as plain text and confirms
 * with a short toast.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyClickListener2 implements View.OnClickListener {
    public final SingleLineQuestionAdapter adapter;
    public final SingleLineQuestionAdapter.SingleLineViewHolder viewHolder;

    public CopyClickListener2(SingleLineQuestionAdapter adapter, SingleLineQuestionAdapter.SingleLineViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The position is read from the holder at click time, so the copy follows the row's
        // current item. The text is laid out as four lines: "Question:", the question, "Answer:",
        // then the answer.
        ClipData clip = ClipData.newPlainText("lable", "Question:" + '\n'
                + adapter.questions.get(viewHolder.getAdapterPosition()).question + '\n' + "Answer:" + '\n'
                + adapter.questions.get(viewHolder.getAdapterPosition()).answer);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Data Copied", Toast.LENGTH_SHORT).show();
    }
}
