/*
 * Screen for setting up a single-line quiz: category and sub-category spinners fed by LiveData
 * from `MainActivity.singleLineDatabase`, a horizontal list of numbers to pick from, and a start
 * view. The fragment mostly finds and wires views, then exposes them and its selection state as
 * public fields. Separate listener and observer classes read and write those fields.
 * CategoryListObserver fills the category spinner, SingleLineCategorySelectListener records the
 * pick and loads sub-categories, and SubCategoryObserver fills the second spinner. Back press and
 * the home menu item both return to the home fragment through MainActivity.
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
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.callbacks.DialogClickListener;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public class SingleLineCategoryFragment extends Fragment {

    public RecyclerView questionRecyclerView;
    /**
     * Set by SubCategoryObserver: true when the chosen category has sub-categories, false when its
     * list comes back empty.
     */
    public boolean hasSubCategories;
    public ProgressBar categoryProgressBar;
    public ProgressBar subCategoryProgressBar;
    public MaterialTextView categoryNameView;
    public MaterialTextView subCategoryNameView;
    public Spinner categorySpinner;
    public FrameLayout adFrameLayout;
    public RelativeLayout subCategoryLayout;
    public Spinner subCategorySpinner;
    public ArrayList<Integer> questionCounts = new ArrayList<>();
    /**
     * Selections are kept as strings so NumberSelectAdapter can compare them with `String.valueOf`
     * of each row's number; an empty string means nothing is chosen.
     */
    public String selectedNumber = "";
    public String selectedTime = "";
    public String selectedCategoryName = "";
    /**
     * `-1` marks that no category or sub-category has been picked yet;
     * SingleLineCategorySelectListener overwrites the category id on each pick.
     */
    public int selectedCategoryId = -1;
    public int selectedSubCategoryId = -1;
    public MaterialTextView startChallengeView;
    public MaterialTextView alertTextView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback starts enabled and switches itself off on first use, so later back presses
        // pass on to the rest of the dispatcher.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (this.isEnabled()) {
                    this.setEnabled(false);
                    final MainActivity mainActivity = (MainActivity) requireActivity();
                    mainActivity.showHomeFragment();
                }
            }
        };
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        ((MainActivity) requireActivity()).getSupportActionBar().setTitle("Single Line Category");
        requireActivity().setTitle("Single Line Category");

        subCategoryLayout = view.findViewById(R.id.subCateLyt);

        categoryNameView = view.findViewById(R.id.tvCateName);
        alertTextView = view.findViewById(R.id.tvAlert);
        subCategoryNameView = view.findViewById(R.id.tvSubCateName);
        categorySpinner = view.findViewById(R.id.cateSpinner);
        subCategorySpinner = view.findViewById(R.id.subCateSpinner);
        categoryProgressBar = view.findViewById(R.id.progressBar1);
        subCategoryProgressBar = view.findViewById(R.id.progressBar2);
        questionRecyclerView = view.findViewById(R.id.questionView);
        startChallengeView = view.findViewById(R.id.tvStartChallenge);
        adFrameLayout = view.findViewById(R.id.adFrameLayout);
        FrameLayout adContainer = view.findViewById(R.id.adFrameLyt);

        // Both ad steps are posted to run after the containers have been laid out rather than
        // during view creation.
        adContainer.post(new AdLayoutRunnable(this, adContainer));
        setHasOptionsMenu(true);

        adFrameLayout.post(new AdLoadRunnable(this));

        // A horizontal layout, so the number choices scroll sideways in one row.
        questionRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        subCategoryNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);

        // Both name labels open choosers through listeners given a mode number and this fragment.
        categoryNameView.setOnClickListener(new DialogClickListener(2, SingleLineCategoryFragment.this));
        subCategoryNameView.setOnClickListener(new ModeClickListener(1, SingleLineCategoryFragment.this));
        // The category progress bar stays visible until CategoryListObserver receives the category
        // list and hides it.
        categoryProgressBar.setVisibility(View.VISIBLE);

        // Without the single-line database, no categories are observed and the progress bar keeps
        // showing.
        if (MainActivity.singleLineDatabase != null) {
            // Bound to the view lifecycle, so the observer stops when the view is destroyed even
            // if the fragment lives on.
            MainActivity.singleLineDatabase.getQuizDao().getCategories().observe(this.getViewLifecycleOwner(), new CategoryListObserver(this));
        }

        // The start view hands navigation to NavigationClickListener in mode 1.
        startChallengeView.setOnClickListener(new NavigationClickListener(1, this));
    }

    /**
     * Marks a text view as selected: gradient background, white text, and every
     * compound drawable tinted white.
     */
    public static void applySelectedStyle(SingleLineCategoryFragment fragment, MaterialTextView textView) {
        textView.setBackgroundResource(R.drawable.button_gradient);
        textView.setTextColor(Color.WHITE);

        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.color_white), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        inflater.inflate(R.menu.home_menu, menu);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_line_category, container, false);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.go_to_home:
                final MainActivity mainActivity = (MainActivity) requireActivity();
                mainActivity.showHomeFragment();
                // Returns false in both branches, even after navigating home.
                return false;
            default:
                return false;
        }
    }

    /**
     * Lists numbers, such as question counts or times, for the user to pick from. Which stored
     * selection counts as selected depends on `mode`.
     */
    public final class NumberSelectAdapter extends RecyclerView.Adapter {
        public final ArrayList<Integer> numbers;
        public String mode;
        public final SingleLineCategoryFragment fragment = SingleLineCategoryFragment.this;

        public NumberSelectAdapter(ArrayList numbers) {
            this.numbers = numbers;
            // Defaults to "que"; any mode other than "time" compares against `selectedNumber`.
            this.mode = "que";
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_slection, parent, false);
            return new SelectionViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return numbers != null ? numbers.size() : 0;
        }

        @Override
        public final int getItemViewType(int position) {
            // Each position is its own view type, so holders are never reused between positions.
            return position;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectionViewHolder viewHolder = (SelectionViewHolder) holder;

            // In "time" mode a row is selected when its number equals `selectedTime`; for example,
            // number 30 matches `selectedTime` "30".
            if (mode.equals("time")) {
                if (selectedTime.equals(String.valueOf(numbers.get(position)))) {
                    viewHolder.textView.setBackgroundResource(R.drawable.button_gradient);
                    viewHolder.textView.setTextColor(Color.WHITE);
                    // The selected holder is marked not recyclable so its gradient styling is not
                    // handed to another row.
                    viewHolder.setIsRecyclable(false);
                } else {
                    // Unselected rows only get the dark text colour; the background is left as
                    // inflated.
                    viewHolder.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
                }
            } else {
                if (selectedNumber.equals(String.valueOf(numbers.get(position)))) {
                    viewHolder.textView.setBackgroundResource(R.drawable.button_gradient);
                    viewHolder.textView.setTextColor(Color.WHITE);
                    viewHolder.setIsRecyclable(false);
                } else {
                    viewHolder.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
                }
            }

            viewHolder.textView.setText(String.valueOf(numbers.get(position)));
            // The click listener gets this adapter and the row position, so it can reach both
            // `numbers` and the fragment.
            viewHolder.textView.setOnClickListener(new OptionClickListener(this, position));
        }

        public final class SelectionViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public SelectionViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvSelect);
            }
        }
    }
}
