/*
 * Lists Flashcard question-and-answer pairs with share, copy and bookmark buttons on each row,
 * plus one flag that hides or shows every answer. Each bind sets the texts and visibilities, hands
 * the holder to listeners for each button, and queues an ActionRunnable on the disk executor. The
 * listeners receive the adapter itself, so they read context and questions from it when they run.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Flashcard;
import app.callbacks.ActionRunnable;
import app.callbacks.ClickActionListener;
import app.callbacks.MultiActionClickListener2;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class SingleLineQuestionAdapter extends RecyclerView.Adapter<SingleLineQuestionAdapter.SingleLineViewHolder>
        implements app.events.DataChangeListener {

    public Context context;
    /**
     * Takes effect only when rows are rebound, so changing it needs a notify afterwards; starts as
     * true.
     */
    public boolean showAnswers = true;
    public ArrayList<Flashcard> questions;
    public final int subCategoryId;
    public final int categoryId;

    public final String title, subTitle;

    public final static class SingleLineViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView questionView;
        public MaterialTextView answerView;
        public ImageView shareButton;
        public ImageView copyButton;
        public ImageView bookmarkButton;
        public ImageView checkBox;

        public SingleLineViewHolder(View view) {
            super(view);
            questionView = view.findViewById(R.id.question);
            answerView = view.findViewById(R.id.answer);
            shareButton = view.findViewById(R.id.share_question);
            copyButton = view.findViewById(R.id.copy);
            bookmarkButton = view.findViewById(R.id.bookMark);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    /**
     * The questions list is held as given rather than copied, so edits made elsewhere show after a
     * notify.
     */
    public SingleLineQuestionAdapter(Context context, ArrayList<Flashcard> questions, String title, String subTitle, int categoryId, int subCategoryId) {
        this.context = context;
        this.questions = questions;

        this.title = title;
        this.subTitle = subTitle;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }


    @Override
    public SingleLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SingleLineViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.row_single_line_questions, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SingleLineViewHolder singleLineViewHolder, int position) {
        // Text comes from the holder's current index rather than the position argument.
        singleLineViewHolder.questionView.setText(questions.get(singleLineViewHolder.getAdapterPosition()).question);
        singleLineViewHolder.answerView.setText(questions.get(singleLineViewHolder.getAdapterPosition()).answer);

        // The checkbox image is tied to the answer: both are shown or both are hidden.
        if (showAnswers) {
            singleLineViewHolder.answerView.setVisibility(View.VISIBLE);
            singleLineViewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            singleLineViewHolder.answerView.setVisibility(View.GONE);
            singleLineViewHolder.checkBox.setVisibility(View.GONE);
        }
        singleLineViewHolder.shareButton.setOnClickListener(new ClickActionListener(1, this, singleLineViewHolder));
        // Copy is handled by CopyClickListener2 in this package, which reads the holder's position
        // at click time.
        singleLineViewHolder.copyButton.setOnClickListener(new CopyClickListener2(this, singleLineViewHolder));
        // A new background task is queued on every bind, so scrolling the same row back into view
        // queues it again.
        AppExecutors.getInstance().diskIO.execute(new ActionRunnable(1, this, singleLineViewHolder));
        singleLineViewHolder.bookmarkButton.setOnClickListener(new MultiActionClickListener2(1, this, singleLineViewHolder));
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onDataChanged() {

    }
}
