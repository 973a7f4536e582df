/*
 * A screen for choosing a theory category and subcategory and starting PDF generation from them.
 * onViewCreated binds the views, adds a native ad, and lets the name labels open their spinners.
 * It also loads theory categories from MainActivity.singleLineDatabase through a SubjectObserver
 * and hooks the start button to StartChallengeClickListener. The selection lives in public fields:
 * CategorySelectListener2 writes categoryId, and StartChallengeClickListener reads categoryId,
 * hasSubCategories and subCategoryId. Both the back press and the home menu item return through
 * MainActivity.showHomeFragment.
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
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import app.images.PdfHelper;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public class TheoryGeneratorFragment extends androidx.fragment.app.Fragment {
    public ConstraintLayout rootLayout;
    public ProgressBar categoryProgress, subCategoryProgress;
    /**
     * Marks an id as not chosen; a real category or subcategory id has to be nonzero, or the start
     * checks treat it as missing.
     */
    public static final int UNSELECTED = 0;

    public int categoryId = UNSELECTED;
    /**
     * False until something sets it, and while it is false the start button does not require a
     * subcategory.
     */
    public boolean hasSubCategories;
    public int subCategoryId = UNSELECTED;

    public Spinner categorySpinner;
    public Spinner subCategorySpinner;

    public MaterialTextView categoryName;
    public MaterialTextView subCategoryName;
    public MaterialTextView startChallengeButton;
    public RelativeLayout subCategoryLayout;
    public AppCompatCheckBox answerCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press returns to the home screen
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The callback turns itself off on the first press, so a second press during the
                // switch does not call showHomeFragment again; later presses fall through to the
                // dispatcher's other handlers.
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showHomeFragment();
                }
            }
        };
        // Registered with the fragment as lifecycle owner, so it only receives presses while the
        // fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_theorygenerator, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        ((MainActivity) requireActivity()).getTitleBar().setTitle("Choose Category");
        // Sets the activity title as well as the title bar's own title.
        requireActivity().setTitle("Choose Category");

        // Initialization
        rootLayout = view.findViewById(R.id.constraint);
        categoryProgress = view.findViewById(R.id.progressBar1);
        subCategoryProgress = view.findViewById(R.id.progressBar2);
        categorySpinner = view.findViewById(R.id.cateSpinner);
        subCategorySpinner = view.findViewById(R.id.subCateSpinner);
        categoryName = view.findViewById(R.id.tvCateName);
        subCategoryName = view.findViewById(R.id.tvSubCateName);
        subCategoryLayout = view.findViewById(R.id.subCateLyt);
        startChallengeButton = view.findViewById(R.id.tvStartChallenge);
        answerCheckBox = view.findViewById(R.id.checkboxAnswer);

        FrameLayout frameLayout = view.findViewById(R.id.adFrameLyt);

        PdfHelper.addNativeAd(requireActivity(), frameLayout);

        // Expand arrow at the end of both selectors
        categoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        // Puts the expand arrow in the end slot only, which setupButtonStyle later tints white.
        subCategoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

        // The category label's click is handled by listener.ExpandClickListener with code 1; the
        // subcategory label's click opens subCategorySpinner.
        categoryName.setOnClickListener(new listener.ExpandClickListener(1, this));
        subCategoryName.setOnClickListener(new SubCategoryClickListener(this));


        // Get categories
        if (MainActivity.singleLineDatabase != null) {
            // Categories are observed with the view lifecycle owner, so delivery stops when the
            // view is destroyed. If the database is null, the snackbar shows instead and no
            // categories are loaded.
            categoryProgress.setVisibility(View.VISIBLE);
            MainActivity.singleLineDatabase.getQuizDao().observeTheoryCategories().observe(this.getViewLifecycleOwner(),
                    new observers.SubjectObserver(this));
        } else {
            Snackbar.make(rootLayout, "You haven't downloaded database!", Snackbar.LENGTH_SHORT).show();
        }

        startChallengeButton.setOnClickListener(new StartChallengeClickListener(this));
    }


    /**
     * Marks a label as chosen, with a gradient background, white text and white compound
     * drawables. The fragment is passed in only to get a context for the color, and
     * CategorySelectListener2 calls this after a category pick.
     */
    public static void setupButtonStyle(TheoryGeneratorFragment fragment, MaterialTextView button) {
        button.setBackgroundResource(R.drawable.button_gradient);
        button.setTextColor(Color.WHITE);

        // Set drawableEnd tint to white
        for (Drawable drawable : button.getCompoundDrawables()) {
            // getCompoundDrawables returns four slots, and the slots that were never set are null.
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape but replaces its colors with white.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.color_white), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.go_to_home) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returns false whether or not the home item matched.
        return false;
    }
}
