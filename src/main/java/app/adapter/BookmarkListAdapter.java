/*
 * Lists saved question and answer pairs (Question2), each row with share, copy and delete buttons.
 * Binding renders the stored HTML into the row text and wires the three buttons to separate
 * listener classes: share and copy hold the view holder and read its position at tap time, while
 * delete holds the position from bind time and queues the database delete on the disk I/O
 * executor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.bookmark.db.Question2;
import androidx.core.text.HtmlCompat;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class BookmarkListAdapter extends RecyclerView.Adapter {
    /**
     * Used by the copy and share listeners for the clipboard service, the toast and starting the
     * share chooser.
     */
    public Context context;
    public ArrayList<Question2> items;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView questionText;
        public MaterialTextView answerText;
        public ImageView shareButton;
        public ImageView copyButton;
        public ImageView deleteButton;

        public ViewHolder(View view) {
            super(view);
            this.questionText = view.findViewById(R.id.question);
            this.answerText = view.findViewById(R.id.answer);
            this.shareButton = view.findViewById(R.id.share_question);
            this.copyButton = view.findViewById(R.id.copy);
            this.deleteButton = view.findViewById(R.id.delete_row);
        }
    }

    public BookmarkListAdapter(Context context, ArrayList<Question2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_line_bookmark, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The HTML is rendered, then joined to the label as a String, so only the text of the
        // rendered markup reaches the view and no styling spans remain.
        viewHolder.questionText.setText("Question: " + HtmlCompat.fromHtml(this.items.get(viewHolder.getAdapterPosition()).questionText, HtmlCompat.FROM_HTML_MODE_COMPACT));
        viewHolder.answerText.setText("Answer: " + HtmlCompat.fromHtml(this.items.get(viewHolder.getAdapterPosition()).answer, HtmlCompat.FROM_HTML_MODE_COMPACT));
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, viewHolder));
        viewHolder.copyButton.setOnClickListener(new CopyClickListener(this, viewHolder));
        // Unlike share and copy, delete gets the bind-time position, which is the index
        // DeleteRunnable later reads from items.
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
