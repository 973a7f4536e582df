/*
 * Lists categories with a circular progress indicator and counts of right, wrong and unattempted
 * questions for one quiz. Binding sets the title at once and hands the database work to
 * ProgressUpdater on the disk executor. That runnable reads database, quizId and items from this
 * adapter. It then posts a ProgressUiUpdater to the main thread, which fills in the holder.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.bookmark.db.AppExecutors;
import app.model.CategoryItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.CircleTimer;

public final class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
    public ArrayList<CategoryItem> items;
    /**
     * Used only from the background runnable, so the DAO queries run off the main thread.
     */
    public SingleLineDatabase database;
    /**
     * Passed with each category id to the count queries, so every row describes the same quiz.
     */
    public int quizId;

    public ProgressAdapter(ArrayList<CategoryItem> items, SingleLineDatabase database, int quizId) {
        this.items = items;
        this.database = database;
        this.quizId = quizId;
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgressViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_activity, parent, false));
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public CircleTimer progressCircle;
        public MaterialTextView titleText, totalText, rightText, wrongText, leftText;
        public View divider;

        public ProgressViewHolder(@NonNull View v) {
            super(v);
            progressCircle = v.findViewById(R.id.progress_circular);
            divider = v.findViewById(R.id.view);
            titleText = v.findViewById(R.id.title);
            totalText = v.findViewById(R.id.totalQuestions);
            rightText = v.findViewById(R.id.rightQuestions);
            wrongText = v.findViewById(R.id.wrongQuestions);
            leftText = v.findViewById(R.id.leftQuestions);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ProgressViewHolder holder, final int position) {
        holder.titleText.setText(items.get(position).name);

        // The counts appear only after the background query returns. Until then, a recycled holder
        // still shows its earlier values.
        AppExecutors.getInstance().diskIO.execute(new ProgressUpdater(this, position, holder));

        // The divider is hidden only under the last row. Setting it visible in the else branch
        // matters because holders are recycled from other positions.
        if (position == items.size() - 1) holder.divider.setVisibility(View.GONE);
        else holder.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
