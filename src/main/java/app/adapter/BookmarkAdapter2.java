/*
 * Binds each saved Bookmark into a row_mcq_book_mark row showing chapter, category, correct answer
 * and a question that is HTML text only, an image only, or HTML text followed by an image. Images
 * are loaded by file name through PdfHelper.loadAssetBitmap. A tap on an image-only question opens
 * showNoteDialog through NoteClickListener, and a tap on a text-plus-image question goes to
 * ImagePreviewClickListener. Every row's delete icon gets a ResultClickListener, which reads and
 * removes entries of the shared notes list by position and acts only after the owner has set the
 * listener field.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.util.ArrayList;

import app.bookmark.db.Bookmark;
import app.images.PdfHelper;
import app.listeners.ImagePreviewClickListener;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

public final class BookmarkAdapter2 extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so removals made by ResultClickListener also shrink the
     * caller's list.
     */
    public ArrayList<Bookmark> notes;
    public Activity activity;

    /**
     * Stays null until set from outside, and deletes do nothing until then; ResultClickListener
     * casts the stored object to RefreshListener.
     */
    public BookmarkListener listener;

    public BookmarkAdapter2(FragmentActivity activity, ArrayList<Bookmark> notes) {
        this.notes = notes;
        this.activity = activity;
    }

    public final int getItemCount() {
        return notes.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mcq_book_mark, parent, false));
    }

    /**
     * Each bind resets texts, visibilities and click listeners, because the holder may still show
     * an earlier row; the positions captured in the listeners stay valid only until the list
     * changes and rows are rebound.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkHolder holder = (BookmarkHolder) viewHolder;
        StringBuilder chapterLine = new StringBuilder();
        chapterLine.append("Chapter :- ");
        chapterLine.append(notes.get(position).subCategory);
        holder.subCategoryView.setText(chapterLine.toString());
        StringBuilder categoryLine = new StringBuilder();
        categoryLine.append("Category :- ");
        categoryLine.append(notes.get(position).category);
        holder.categoryView.setText(categoryLine.toString());
        StringBuilder answerLine = new StringBuilder();
        answerLine.append("Correct Answer : [");
        answerLine.append(notes.get(position).trueAns);
        answerLine.append("]");
        holder.answerView.setText(answerLine.toString());
        // type 1: the question is only an image
        if (notes.get(position).isImage == 1) {
            holder.questionView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            // The question string itself is passed on as the image name for the full-screen
            // dialog.
            holder.imageView.setOnClickListener(new NoteClickListener(this, position));
            try {
                // On IOException only the stack trace is printed, so the view keeps whatever
                // bitmap an earlier bind left in this recycled holder.
                holder.imageView.setImageBitmap(PdfHelper.loadAssetBitmap(activity, notes.get(position).question));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            holder.questionView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            // Only a question ending in .png, .jpg or .jpeg takes the image path: "Find the
            // area#fig1.png" does, while "Area of a circle" falls to the plain-text branch at the
            // end.
            if ((notes.get(position).question.contains(".png") && notes.get(position).question.endsWith(".png")) || ((notes.get(position).question.contains(".jpg") && notes.get(position).question.endsWith(".jpg")) || (notes.get(position).question.contains(".jpeg") && notes.get(position).question.endsWith(".jpeg")))) {
                holder.imageView.setVisibility(View.VISIBLE);
                // question text and image file name are separated by '#'
                String[] split = notes.get(position).question.split("#");
                // Any count other than two joins every part but the last as the text, with no
                // separator, and uses the last part as the image; for "a#b#c.png" the text is "ab"
                // and the image is "c.png".
                if (split.length != 2) {
                    StringBuilder questionText = new StringBuilder();
                    for (int i = 0; i < split.length - 1; i++) {
                        questionText.append(split[i]);
                    }
                    StringBuilder questionLine = new StringBuilder();
                    questionLine.append("Question: ");
                    // Appending the Spanned to a StringBuilder keeps only its characters, so tags
                    // are dropped and no bold, italics or links are shown.
                    questionLine.append(Html.fromHtml(questionText.toString()));
                    holder.questionView.setText(questionLine.toString());
                    try {
                        holder.imageView.setOnClickListener(new ImagePreviewClickListener(1, this, split));
                        holder.imageView.setImageBitmap(PdfHelper.loadAssetBitmap(activity, split[split.length - 1]));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    StringBuilder questionLine = new StringBuilder();
                    questionLine.append("Question: ");
                    // With two parts, part 0 is the text and part 1 is the image; an extension
                    // with no '#' gives one part, shown by the branch above as the image alone.
                    questionLine.append(Html.fromHtml(split[0]));
                    holder.questionView.setText(questionLine.toString());
                    try {
                        holder.imageView.setOnClickListener(new ImagePreviewClickListener(1, this, split));
                        holder.imageView.setImageBitmap(PdfHelper.loadAssetBitmap(activity, split[1]));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.imageView.setVisibility(View.GONE);
                StringBuilder questionLine = new StringBuilder();
                questionLine.append("Questions: ");
                questionLine.append(Html.fromHtml(notes.get(position).question));
                holder.questionView.setText(questionLine.toString());
            }
        }
        holder.deleteView.setOnClickListener(new ResultClickListener(this, position));
    }

    /**
     * Builds a dialog from extra_note_diload, stretches its window to match the parent in both
     * directions, and shows the bitmap in a zoomable TouchImageView. If loading fails, the dialog
     * still opens with no picture, and being cancelable lets a back press close it.
     */
    public final void showNoteDialog(Activity activity, String link) {
        View view;
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        view = LayoutInflater.from(activity).inflate(R.layout.extra_note_diload, null, false);
        builder.setView(view);
        dialog = builder.create();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        TouchImageView imageView = view.findViewById(R.id.imageView);
        try {
            imageView.setImageBitmap(PdfHelper.loadAssetBitmap(activity, link));
        } catch (IOException e) {
            e.printStackTrace();
        }

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Declares no methods, so it serves only as the type of the listener field.
     */
    public interface BookmarkListener {
    }

    /**
     * Looks up the six row views once per inflated layout, so binding does no searches.
     */
    public static final class BookmarkHolder extends RecyclerView.ViewHolder {
        public MaterialTextView categoryView;
        public MaterialTextView subCategoryView;
        public MaterialTextView questionView;
        public MaterialTextView answerView;
        public ImageView deleteView;
        public TouchImageView imageView;


        public BookmarkHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.category);
            subCategoryView = itemView.findViewById(R.id.subCategory);
            questionView = itemView.findViewById(R.id.question);
            answerView = itemView.findViewById(R.id.answer);
            deleteView = itemView.findViewById(R.id.delete_row);
            imageView = itemView.findViewById(R.id.imgQuestion);
        }
    }
}
