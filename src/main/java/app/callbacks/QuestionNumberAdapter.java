/*
 * RecyclerView adapter for the bottom-sheet grid of question numbers. Each row shows a 1-based
 * number styled by whether that question is answered. Its click listener, a PageSelectListener,
 * reads the bottomSheet and viewPager fields to close the sheet and change the page, so both must
 * be set before a number is tapped.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class QuestionNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<QuestionItem> questions;
    public ViewPager viewPager;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public QuestionNumberAdapter(ArrayList<QuestionItem> questions, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, ViewPager viewPager) {
        this.questions = questions;
        this.viewPager = viewPager;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_layout, parent, false);
        return new QuestionNumberHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final QuestionNumberHolder numberHolder = (QuestionNumberHolder) holder;
        QuestionItem item = questions.get(position);
        //bind data to view
        numberHolder.numberText.setText(position + 1 + "");
        // Answered questions get white text on the attended background. Unanswered ones only get
        // the plain background, and their text colour is left as it was.
        if (item.answered) {
            numberHolder.numberText.setTextColor(Color.parseColor("#FFFFFFFF"));
            numberHolder.numberText.setBackgroundResource(R.drawable.ic_attended_bg);
        } else {
            numberHolder.numberText.setBackgroundResource(R.drawable.bottom_view_bg);
        }

        // A new listener per bind captures this row's position.
        numberHolder.numberText.setOnClickListener(new PageSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Returning the position makes every row a distinct view type, so onCreateViewHolder runs for
     * each position and holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static final class QuestionNumberHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public QuestionNumberHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.tvQueNo);
        }
    }
}
