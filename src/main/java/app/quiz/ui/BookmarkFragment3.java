/*
 * Lists bookmarked MCQs from the app's database, filtered by the category chosen in a spinner,
 * with taps on the category label, the play text and the play button going to shared click
 * listeners. onViewCreated wires the views and starts two observations on the view lifecycle, the
 * category list and the bookmarks; loadBookmarks swaps the bookmark observation whenever the
 * category changes, keeping the query in bookmarks so its observers can be removed later.
 */
package app.quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.NavigationClickListener;
import app.callbacks.PanelClickListener;
import app.callbacks.ReviewClickListener;
import app.model.CategoryItem;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * The bookmarked MCQs, all or of one category, with delete per row and a play button that runs
 * them as a timed quiz.
 */
public class BookmarkFragment3 extends Fragment {
    public static int state;
    public ArrayList<CategoryItem> categoryList = new ArrayList<>();
    public Spinner categorySpinner;
    public ProgressBar progressBar;
    public ArrayList<QuestionItem> questions = new ArrayList<>();
    public RecyclerView bookmarkRecyclerView;
    public View bookmarkContainer;
    public TextView nothingToShowText;
    public View playButton, categoryPicker;
    /**
     * Raw LiveData of the current bookmark query; null until the first loadBookmarks call.
     */
    public LiveData bookmarks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles the first back press only, then returns to the home screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (isEnabled()) {
                    // Disabling before navigating means a later back press passes to other
                    // handlers instead of reopening the home screen.
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showHomeFragment();
                }
            }
        };
        // Registered with the fragment as owner, so the callback takes part only while the
        // fragment is started and is dropped when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mcq_bookmark, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle("MCQ BookMark");
        // Without this the fragment's onCreateOptionsMenu is not called and the home menu item
        // never appears.
        setHasOptionsMenu(true);
        categorySpinner = view.findViewById(R.id.cateSpinner);
        progressBar = view.findViewById(R.id.progressBar);
        nothingToShowText = view.findViewById(R.id.nothingToShow);
        bookmarkContainer = view.findViewById(R.id.bookmarkContainer);
        bookmarkRecyclerView = view.findViewById(R.id.bookmarkRecyclerView);
        playButton = view.findViewById(R.id.btnPlay);
        // The category label opens the spinner; the text beside Play starts it too.
        categoryPicker = categorySpinner;
        view.findViewById(R.id.tvCateName).setOnClickListener(new ReviewClickListener(2, this));
        view.findViewById(R.id.tvPlay).setOnClickListener(new NavigationClickListener(1, this));
        playButton.setOnClickListener(new PanelClickListener(2, this));

        // Both observations use the view lifecycle owner, so they stop with the view and are not
        // duplicated when the view is recreated.
        MainActivity.singleLineDatabase.getQuizDao().observeCategories().observe(getViewLifecycleOwner(), new CategoryListObserver2(this));
        // Starts with every bookmark (-1) before any category is chosen.
        loadBookmarks(-1);
    }

    /**
     * Observes the bookmarks of one category, -1 for all, in place of the earlier choice.
     */
    public final void loadBookmarks(int categoryId) {
        // The old query's observers are removed first; otherwise both the old and the new category
        // would keep feeding the list.
        if (bookmarks != null) {
            bookmarks.removeObservers(getViewLifecycleOwner());
        }
        bookmarks = MainActivity.singleLineDatabase.getQuizDao().observeBookmarks(categoryId, -1);
        bookmarks.observe(getViewLifecycleOwner(), new CategoryListObserver3(this));
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.go_to_home) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returning false even for the home item lets other handlers still see the selection.
        return false;
    }

    /**
     * Category spinner: the first entry ("Select Category", id -1) shows every bookmark.
     */
    public static final class CategorySelectListener implements AdapterView.OnItemSelectedListener {
        public final BookmarkFragment3 fragment;

        public CategorySelectListener(BookmarkFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ((TextView) fragment.requireView().findViewById(R.id.tvCateName)).setText(fragment.categoryList.get(position).name);
            // position indexes categoryList directly, so the spinner's entries must be in the same
            // order as categoryList, with the -1 entry at position 0.
            fragment.loadBookmarks(fragment.categoryList.get(position).id);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
