/*
 * Renders bookmarked theory questions in a RecyclerView, one row per entry of items in list order.
 * Each bind fills the question (parsed as HTML), the category and the subcategory. It then
 * attaches new click listeners for copy, share, delete and the whole row. Each listener receives
 * this adapter and the bound position, so it can reach items and the stored context through the
 * public fields.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.bookmark.db.TheoryBookmark;
import androidx.core.text.HtmlCompat;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class BookmarkAdapter3 extends RecyclerView.Adapter<BookmarkAdapter3.BookmarkViewHolder> {
    /**
     * The list is held by reference and not copied. getItemCount and onBindViewHolder read it
     * directly, so a caller that changes it must notify the adapter.
     */
    public ArrayList<TheoryBookmark> items;
    public Context context;
    public BookmarkCallback listener;

    public interface BookmarkCallback {
    }

    public BookmarkAdapter3(Context context, ArrayList<TheoryBookmark> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are built for it.
        return new BookmarkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_theory_bookmark, parent, false));
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton, copyButton, shareButton;
        public MaterialTextView questionText, categoryText, subcategoryText;

        public BookmarkViewHolder(@NonNull View view) {
            super(view);

            questionText = view.findViewById(R.id.question);
            categoryText = view.findViewById(R.id.category);
            subcategoryText = view.findViewById(R.id.subcategory);
            deleteButton = view.findViewById(R.id.delete_row);
            copyButton = view.findViewById(R.id.copy);
            shareButton = view.findViewById(R.id.share_question);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, final int position) {
        // FROM_HTML_MODE_LEGACY puts blank lines between block elements such as paragraphs, so
        // markup in the stored question is rendered rather than shown as tags.
        holder.questionText.setText(HtmlCompat.fromHtml(items.get(position).question, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The labels use string concatenation, so a null category shows as "Category: null".
        holder.categoryText.setText("Category: " + items.get(position).category);
        holder.subcategoryText.setText("SubCategory: " + items.get(position).subcategory);

        // Copy button click
        holder.copyButton.setOnClickListener(new CopyClickListener3(this, position));

        // Share button click
        holder.shareButton.setOnClickListener(new ShareClickListener2(this, position));

        // Delete button click
        holder.deleteButton.setOnClickListener(new ClickDispatcher(this, holder, position, 1));
        // Listeners are rebuilt on every bind, so each one captures the position of this bind and
        // not one from an earlier use of a recycled holder.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
