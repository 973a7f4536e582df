/*
 * Shows the bookmarked questions with category and subcategory pickers. On view creation it finds
 * its views and wires the two labels. When MainActivity.singleLineDatabase exists, it also
 * observes the category names and the bookmarked questions for the starting ids. The observers and
 * listeners it hands itself to write into its public fields; SubCategoryObserver2, for one, fills
 * subCategoryItems, the subcategory spinner and progressBar2. The back button and the home menu
 * item both return to the home fragment through MainActivity.
 */
package app.quiz.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.quiz.ui.ActionClickListener;
import app.adapter.BookmarkListAdapter;
import app.bookmark.db.Category;
import app.bookmark.db.Question2;
import app.bookmark.db.SubcategorySummary;
import app.callbacks.SubCategoryLiveDataObserver;
import androidx.core.content.ContextCompat;
import observers.BookmarkListObserver;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public class BookmarkFragment2 extends Fragment {

    public BookmarkListAdapter bookmarkAdapter;
    public RecyclerView bookmarkRecyclerView;
    public MaterialTextView nothingToShowText;
    public FrameLayout adContainer;
    public RelativeLayout subCategoryLayout;
    public MaterialTextView categoryNameText, subCategoryNameText;
    public Spinner categorySpinner, subCategorySpinner;
    public ProgressBar progressBar1, progressBar2;
    /**
     * 0 is the default id. selectedSubCategoryId and the first question query both use one below
     * it, -1, which is also the id SubCategoryObserver2 gives its placeholder row.
     */
    public static final int DEFAULT_ID = 0;
    public ArrayList<Question2> bookmarks = new ArrayList<>();
    public int selectedSubCategoryId = DEFAULT_ID - 1;
    public ArrayList<Category> categories = new ArrayList<>();
    /**
     * Once SubCategoryObserver2 has run, index 0 holds the placeholder and the real subcategories
     * follow.
     */
    public ArrayList<SubcategorySummary> subCategoryItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered with the fragment as lifecycle owner, so the dispatcher only
        // uses it while this fragment is started and drops it when the fragment is destroyed.
        OnBackPressedCallback backPress = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed()
            {
                if (isEnabled()) {
                    // Disabling the callback before switching means a later back press is no
                    // longer caught here and goes to the next callback or to the activity's
                    // default handling.
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showHomeFragment();

                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPress);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ((MainActivity)requireActivity()).getSupportActionBar().setTitle("OneLiner BookMark");
        requireActivity().setTitle("OneLiner BookMark");

        bookmarkRecyclerView = view.findViewById(R.id.recycler_view);
        nothingToShowText = view.findViewById(R.id.nothing_to_show);
        adContainer = view.findViewById(R.id.frameLayout);
        subCategoryLayout = view.findViewById(R.id.subCateLyt);
        categoryNameText = view.findViewById(R.id.tvCateName);
        subCategoryNameText = view.findViewById(R.id.tvSubCateName);
        categorySpinner = view.findViewById(R.id.cateSpinner);
        subCategorySpinner = view.findViewById(R.id.subCateSpinner);
        progressBar1 = view.findViewById(R.id.progressBar1);
        progressBar2 = view.findViewById(R.id.progressBar2);

        // Puts the expand icon at the right end of both labels; applySelectedStyle later tints it.
        categoryNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        subCategoryNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        categoryNameText.setOnClickListener(new ActionClickListener2(2, this));
        subCategoryNameText.setOnClickListener(new ActionClickListener(3, this));
        // The progress bar is shown even when singleLineDatabase is null, in which case no
        // observer is registered below.
        progressBar1.setVisibility(View.VISIBLE);

        if (MainActivity.singleLineDatabase != null) {
            // Observed with the view lifecycle owner, so the observer stops when the view is
            // destroyed and never writes into views that are gone.
            MainActivity.singleLineDatabase.getQuizDao().observeCategoryNames().observe(getViewLifecycleOwner(), new SubCategoryLiveDataObserver(1, this));
        }
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout on each update.
        bookmarkRecyclerView.setHasFixedSize(true);
        bookmarkAdapter = new BookmarkListAdapter(requireContext(), bookmarks);
        bookmarkRecyclerView.setAdapter(bookmarkAdapter);

        if (MainActivity.singleLineDatabase != null) {
            // The first query passes -1 for both ids, and BookmarkListObserver receives the rows
            // it returns.
            MainActivity.singleLineDatabase.getQuizDao().observeQuestionsBySubCategory(DEFAULT_ID - 1, DEFAULT_ID - 1).observe(getViewLifecycleOwner(), new BookmarkListObserver(this));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_single_line_bookmark,  container,false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.go_to_home) {
            ((MainActivity)requireActivity()).showHomeFragment();
        }
        // Returning false even after handling go_to_home lets normal menu processing carry on to
        // other handlers.
        return false;
    }

    /**
     * color is a color resource id, resolved through the fragment's context. SRC_IN keeps each
     * compound drawable's shape and replaces its colour, so with only the right-hand expand icon
     * set, that arrow is the one drawable recoloured.
     */
    public static void applySelectedStyle(BookmarkFragment2 fragment, MaterialTextView catSelected, int color) {
        catSelected.setBackgroundResource(R.drawable.button_gradient);
        catSelected.setTextColor(Color.WHITE);
        Drawable[] drawables = catSelected.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

}
