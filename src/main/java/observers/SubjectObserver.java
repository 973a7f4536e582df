/*
 * Runs when the theory categories arrive. It turns each Topic into a BookmarkRow, with the name as
 * title and the description as detail. It then sets a QuizSpinnerAdapter over those rows and hides
 * the progress indicator. Only then does it attach CategorySelectListener2 with the same rows
 * list, so a spinner position can be used to index its row.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.QuizSpinnerAdapter;
import app.bookmark.db.BookmarkRow;
import app.bookmark.db.Topic;
import app.quiz.ui.CategorySelectListener2;
import app.quiz.ui.TheoryGeneratorFragment;

/**
 * Fills the category spinner of the theory worksheet screen when the theory categories arrive.
 */
public final class SubjectObserver implements Observer<List<Topic>> {
    public final TheoryGeneratorFragment fragment;

    public SubjectObserver(TheoryGeneratorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Topic> topics) {
        ArrayList<BookmarkRow> rows = new ArrayList<>();
        for (Topic topic : topics) {
            BookmarkRow row = new BookmarkRow();
            row.id = topic.id;
            row.title = topic.name;
            row.detail = topic.description;
            rows.add(row);
        }
        fragment.categorySpinner.setAdapter(new QuizSpinnerAdapter(fragment.requireContext(), rows, "cate"));
        fragment.categoryProgress.setVisibility(View.GONE);
        // The listener is given the same list object the adapter was built from.
        fragment.categorySpinner.setOnItemSelectedListener(new CategorySelectListener2(fragment, rows));
    }
}
