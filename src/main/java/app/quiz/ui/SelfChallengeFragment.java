/*
 * Builds the self challenge setup screen and starts observing categories, which DataObserver kind
 * 2 receives. Click helpers built with a kind and this fragment read and write its public
 * selection fields. OptionAdapter draws question counts or minutes and highlights the entry whose
 * text equals selectedNumber or selectedTime. highlightSelected is a static styling helper that
 * uses the fragment only for its context.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.ItemClickListener;
import app.callbacks.DataObserver;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Self challenge setup: category, sub-category, number of questions and minutes; an id of 0 and
 * empty strings mean nothing has been chosen yet.
 */
public class SelfChallengeFragment extends Fragment {
    public Spinner categorySpinner, subCategorySpinner;
    public MaterialTextView categoryNameView, subCategoryNameView;
    public ProgressBar loadingBar, secondaryLoadingBar;
    public RelativeLayout subCategoryLayout;
    public RecyclerView questionList;
    public View alertView;
    /**
     * Both ids start at 0, the "nothing chosen" value.
     */
    public int selectedCategoryId, selectedSubCategoryId;
    /**
     * Selections are kept as strings so OptionAdapter can compare them with String.valueOf of each
     * item; an empty string matches no row.
     */
    public String selectedNumber = "";
    public String selectedTime = "";
    public boolean hasSubCategories;
    public ArrayList<Integer> questionCounts = new ArrayList<>();
    public ArrayList<Integer> topicIds = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles the first back press only, then returns to the home screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Disabling the callback inside its own handler makes it act once; later back
                // presses fall through to other callbacks or the default behaviour.
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showHomeFragment();
                }
            }
        };
        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_self_challenge, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle("Self Challenge");
        // Without this call, onCreateOptionsMenu is not invoked and the home menu would not
        // appear.
        setHasOptionsMenu(true);
        categoryNameView = view.findViewById(R.id.tvCateName);
        subCategoryNameView = view.findViewById(R.id.tvSubCateName);
        categorySpinner = view.findViewById(R.id.cateSpinner);
        subCategorySpinner = view.findViewById(R.id.subCateSpinner);
        loadingBar = view.findViewById(R.id.progressBar1);
        secondaryLoadingBar = view.findViewById(R.id.progressBar2);
        subCategoryLayout = view.findViewById(R.id.subCateLyt);
        questionList = view.findViewById(R.id.questionView);
        alertView = view.findViewById(R.id.tvAlert);
        RecyclerView timeList = view.findViewById(R.id.timeView);

        // Both option lists scroll horizontally.
        questionList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        timeList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Minutes offered for the challenge.
        timeList.setAdapter(new OptionAdapter(new ArrayList<>(Arrays.asList(5, 10, 15, 20, 30, 60)), "time"));
        categoryNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        subCategoryNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        // Each helper gets the fragment itself so it can write the selection fields and reach the
        // views stored above.
        categoryNameView.setOnClickListener(new ClickHandler(1, this));
        subCategoryNameView.setOnClickListener(new ButtonClickHandler(1, this));
        view.findViewById(R.id.tvStartChallenge).setOnClickListener(new StartClickListener(1, this));

        // The categories are observed with the view lifecycle owner, so updates stop when the view
        // is destroyed.
        MainActivity.singleLineDatabase.getQuizDao().observeCategories().observe(getViewLifecycleOwner(), new DataObserver(2, this));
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
        // false leaves the item unconsumed, even after moving home, so normal menu processing
        // continues.
        return false;
    }

    /**
     * Marks a chosen label: gradient background, white text and white compound drawables.
     */
    public static void highlightSelected(SelfChallengeFragment fragment, MaterialTextView textView) {
        textView.setBackgroundResource(R.drawable.button_gradient);
        textView.setTextColor(Color.WHITE);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape but fills it with white, matching the white
                // text.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.color_white), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Question counts (mode "que") or minutes (mode "time"); the chosen one is highlighted.
     */
    public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<Integer> items;
        public final String mode;
        /**
         * The outer fragment is stored explicitly for ItemClickListener and the selection fields.
         */
        public final SelfChallengeFragment fragment = SelfChallengeFragment.this;

        public OptionAdapter(ArrayList<Integer> items, String mode) {
            this.items = items;
            this.mode = mode;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_slection, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = holder.itemView.findViewById(R.id.tvSelect);
            String value = String.valueOf(items.get(position));
            textView.setText(value);
            // Example: with mode "time" and selectedTime "10", only the row showing 10 gets the
            // gradient. Any mode other than "time" compares against selectedNumber.
            if (value.equals(mode.equals("time") ? selectedTime : selectedNumber)) {
                textView.setBackgroundResource(R.drawable.button_gradient);
                textView.setTextColor(Color.WHITE);
            } else {
                // Rows are recycled, so the unselected style must be set explicitly or an old
                // highlight would remain.
                textView.setBackgroundResource(R.drawable.label_background);
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
            }
            textView.setOnClickListener(new ItemClickListener(this, position, 2));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
