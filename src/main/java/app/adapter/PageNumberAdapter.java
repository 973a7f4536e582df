/*
 * Shows the question numbers inside a bottom sheet and marks answered questions with a different
 * background. Tapping a number uses an ItemClickListener of type 0, which closes the sheet and
 * moves the non-swipeable pager to that question.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.NonSwipeableViewPager;

public final class PageNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed in the same order as the pager's pages, because a tap moves the pager to the tapped
     * position.
     */
    public ArrayList<QuestionItem> items;
    public NonSwipeableViewPager pager;
    public com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public static final class PageNumberViewHolder extends RecyclerView.ViewHolder {
        public TextView pageText;

        public PageNumberViewHolder(View view) {
            super(view);
            this.pageText = view.findViewById(R.id.tvQueNo);
        }
    }

    public PageNumberAdapter(ArrayList<QuestionItem> items, com.google.android.material.bottomsheet.BottomSheetDialog sheet, NonSwipeableViewPager pager) {
        this.items = items;
        this.pager = pager;
        this.sheet = sheet;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PageNumberViewHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_layout, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PageNumberViewHolder pageNumberViewHolder = (PageNumberViewHolder) viewHolder;
        QuestionItem questionItem = this.items.get(position);
        // Labels are one-based: position 0 shows "1".
        StringBuilder sb = new StringBuilder("");
        sb.append(position + 1);
        pageNumberViewHolder.pageText.setText(sb.toString());
        // Answered numbers get white text and the attended background; unanswered ones only get
        // the plain background.
        if (questionItem.answered) {
            pageNumberViewHolder.pageText.setTextColor(Color.parseColor("#FFFFFFFF"));
            pageNumberViewHolder.pageText.setBackgroundResource(R.drawable.ic_attended_bg);
        } else {
            pageNumberViewHolder.pageText.setBackgroundResource(R.drawable.bottom_view_bg);
        }
        pageNumberViewHolder.pageText.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type and inflates the same layout for every
        // position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
