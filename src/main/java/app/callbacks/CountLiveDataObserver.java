package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter;
import app.bookmark.db.Category;
import app.quiz.ui.CategoryFragment;
import app.quiz.ui.CategorySelectListener;

/**
 * Shared list observer. The kind value decides which screen the observed list belongs to and what
 * target must be. Kind 0 is the theory-bookmark badge of the drawer: target is its count TextView.
 */
public final class CountLiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public CountLiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        // Only kinds 0 and 2 act; any other kind ignores the update.
        switch (kind) {
            case 0:
                // The badge shows how many rows the list holds.
                ((TextView) target).setText(String.valueOf(((List) data).size()));
                return;
            // Kind 2: target is a CategoryFragment and data an ArrayList of Category. Each update
            // replaces both the adapter and the listener.
            case 2: {
                CategoryFragment fragment = (CategoryFragment) target;
                ArrayList<Category> categories = (ArrayList<Category>) data;
                fragment.categorySpinner.setAdapter(new CategorySpinnerAdapter(fragment.requireContext(), categories));
                // The loading bar is hidden once a list arrives, even an empty one.
                fragment.loadingBar.setVisibility(View.GONE);
                // The listener reads the same list the spinner shows, so positions match.
                fragment.categorySpinner.setOnItemSelectedListener(new CategorySelectListener(fragment, categories));
                return;
            }
        }
    }
}
