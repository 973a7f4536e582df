package app.quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.bookmark.db.AppExecutors;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.BookMarkPlayActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

/**
 * One quiz page: the question at the "index" argument with its options. The first tap answers it:
 * the chosen option is marked, the right one shown, and the attempt is stored.
 */
public class QuestionFragment extends Fragment {
    public ArrayList<QuestionItem> questions;
    public SingleLineDatabase database;
    public TextView[] optionViews;
    public View[] optionLayouts;

    /**
     * Used when the system creates the page again; questions is then taken from the activity in
     * onViewCreated.
     */
    public QuestionFragment() {
    }

    public QuestionFragment(ArrayList<QuestionItem> questions) {
        this.questions = questions;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The quiz page has the same views as the review page; only the note and status are unused.
        return inflater.inflate(R.layout.fragment_review, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        database = MainActivity.singleLineDatabase;
        // A page the system made again has no list of its own; it shows its quiz screen's.
        if (questions == null) questions = requireActivity() instanceof BookMarkPlayActivity ? ((BookMarkPlayActivity) requireActivity()).questions : SelfChallengeActivity.questions;
        // A missing "index" reads as 0. The index must lie within questions, or get throws.
        int index = requireArguments().getInt("index");
        QuestionItem item = questions.get(index);
        ((TextView) view.findViewById(R.id.tvIndex)).setText(String.valueOf(index + 1));
        view.findViewById(R.id.tvQStatus).setVisibility(View.GONE);
        view.findViewById(R.id.noteLyt).setVisibility(View.GONE);
        view.findViewById(R.id.txtQuestion1).setVisibility(View.GONE);
        TextView questionText = view.findViewById(R.id.question);
        TouchImageView questionImage = view.findViewById(R.id.imgQuestion);
        // For type "Image" the question holds an asset image path, loaded off the main thread.
        if (item.type.equalsIgnoreCase("Image")) {
            questionText.setVisibility(View.GONE);
            AppExecutors.getInstance().diskIO.execute(new ImageLoadTask(this, item, questionImage));
        } else if (item.question.contains(".jpg") || item.question.contains(".jpeg") || item.question.contains(".png")) {
            // Text and a picture, split as the review splits them: the last '#' part names the picture.
            questionText.setText(HtmlCompat.fromHtml(item.question.substring(0, item.question.lastIndexOf('#') + 1).replace("#", ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // For "Which one?#img/q1.png" the text is "Which one?" and the image path is
            // "img/q1.png". With no '#' the text is empty and the whole question is used as the
            // path.
            AppExecutors.getInstance().diskIO.execute(new ImageLoadTask(this, item, questionImage));
        } else {
            questionImage.setVisibility(View.GONE);
            questionText.setText(HtmlCompat.fromHtml(item.question, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // Five option rows at most. Options past the fifth are never shown, and rows past the last
        // option are hidden.
        optionViews = new TextView[]{view.findViewById(R.id.btnOpt1), view.findViewById(R.id.btnOpt2), view.findViewById(R.id.btnOpt3), view.findViewById(R.id.btnOpt4), view.findViewById(R.id.btnOpt5)};
        optionLayouts = new View[]{view.findViewById(R.id.a_layout), view.findViewById(R.id.b_layout), view.findViewById(R.id.c_layout), view.findViewById(R.id.d_layout), view.findViewById(R.id.e_layout)};
        for (int i = 0; i < optionViews.length; i++) {
            if (i < item.options.size()) {
                final TextView option = optionViews[i];
                option.setText(HtmlCompat.fromHtml(item.options.get(i), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // The option is captured so that the tap compares the text as shown, with HTML
                // already rendered.
                optionLayouts[i].setOnClickListener(v -> answer(item, option));
            } else {
                optionLayouts[i].setVisibility(View.GONE);
            }
        }
        // A page rebuilt after paging away shows its earlier answer again.
        if (item.answered) {
            // This runs after the loop because markAnswer reads the option texts that the loop
            // fills in.
            markAnswer(item);
        }
    }

    /**
     * Only the first tap counts. The attempt is stored on the disk executor.
     */
    public final void answer(QuestionItem item, TextView option) {
        if (item.answered) {
            return;
        }
        item.answered = true;
        // The shown text is stored, so later matching works on rendered text and not on raw HTML.
        item.selectedOption = option.getText().toString();
        // Case and surrounding spaces are ignored, so "Paris " matches "paris".
        item.correct = item.selectedOption.trim().equalsIgnoreCase(HtmlCompat.fromHtml(item.correctOption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim());
        // The marks are painted before the save is queued, so the colours do not wait for the
        // disk.
        markAnswer(item);
        AppExecutors.getInstance().diskIO.execute(new SaveAnswerTask(this, item, option));
    }

    /**
     * Paints the chosen option red, then the right option green (over it when they are the same).
     */
    public final void markAnswer(QuestionItem item) {
        String right = HtmlCompat.fromHtml(item.correctOption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
        for (int i = 0; i < optionViews.length; i++) {
            String text = optionViews[i].getText().toString().trim();
            // Every row whose text matches is painted, so two options with equal text are both
            // marked.
            if (text.equalsIgnoreCase(item.selectedOption.trim())) {
                optionLayouts[i].setBackgroundResource(R.drawable.wrong_gradient);
            }
            if (text.equalsIgnoreCase(right)) {
                optionLayouts[i].setBackgroundResource(R.drawable.right_gradient);
            }
        }
    }
}
