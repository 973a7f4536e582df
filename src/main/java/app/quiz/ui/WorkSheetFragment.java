/*
 * Lets the user pick a worksheet category and, when the category has them, a subcategory, then
 * opens GeneratePdfActivity with those picks. Categories load from MainActivity.workSheetDatabase
 * through CategoryLiveDataObserver. Selection listeners such as CategorySelectedListener2 and
 * SubCategorySelectedListener2 write the public id fields and label texts, and the start button
 * reads them back. A value of 0 in either id means nothing has been picked.
 */
package app.quiz.ui;

import android.content.Intent;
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
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.callbacks.CategoryLiveDataObserver;
import app.images.PdfHelper;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public class WorkSheetFragment extends Fragment {

    public ProgressBar progressBar1;
    public ProgressBar progressBar2;
    public ConstraintLayout constraintLayout;
    public static final int DEFAULT_ID = 0;
    /**
     * Both ids start at DEFAULT_ID, which the start check treats as no choice, so a database id of
     * 0 could never count as a pick.
     */
    public int categoryId = DEFAULT_ID;
    public int subCategoryId = DEFAULT_ID;
    /**
     * Defaults to false, so a category counts as complete with subCategoryId still 0 until this is
     * set true.
     */
    public boolean hasSubCategories;
    public Spinner categorySpinner, subCategorySpinner;
    public MaterialTextView subCategoryNameText, categoryNameText, startChallengeText;
    public RelativeLayout subCategoryLayout;
    public AppCompatCheckBox answerCheckBox;

     @Override
     public void onCreate(Bundle savedInstanceState)
     {
         super.onCreate(savedInstanceState);
         // Registered with the fragment as lifecycle owner, so it is only used while this fragment
         // is started. It disables itself before leaving, so a repeat press passes to the
         // activity's default handling.
         OnBackPressedCallback backPress = new OnBackPressedCallback(true) {
             @Override
             public void handleOnBackPressed()
             {
                 if (isEnabled()) {
                     setEnabled(false);
                     ((MainActivity) requireActivity()).showHomeFragment();
                 }
             }
         };
         requireActivity().getOnBackPressedDispatcher().addCallback(this, backPress);
     }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to run for this fragment.
        setHasOptionsMenu(true);
        ((MainActivity)requireActivity()).getSupportActionBar().setTitle("Choose Category");
        requireActivity().setTitle("Choose Category");

        constraintLayout = view.findViewById(R.id.constraint);
        progressBar1 = view.findViewById(R.id.progressBar1);
        progressBar2 = view.findViewById(R.id.progressBar2);
        ProgressBar progressBar3 = view.findViewById(R.id.progressBar3);
        categorySpinner = view.findViewById(R.id.cateSpinner);
        subCategorySpinner = view.findViewById(R.id.subCateSpinner);
        categoryNameText = view.findViewById(R.id.tvCateName);
        subCategoryNameText = view.findViewById(R.id.tvSubCateName);
        subCategoryLayout = view.findViewById(R.id.subCateLyt);
        startChallengeText = view.findViewById(R.id.tvStartChallenge);
        answerCheckBox = view.findViewById(R.id.checkboxAnswer);
        FrameLayout adFrameLayout = view.findViewById(R.id.adFrameLyt);

        PdfHelper.addNativeAd(requireActivity(), adFrameLayout);
        categoryNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        subCategoryNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
        // performClick opens each spinner's dropdown, so the styled labels act as the spinners'
        // triggers.
        categoryNameText.setOnClickListener(view1 -> categorySpinner.performClick());
        subCategoryNameText.setOnClickListener(v -> subCategorySpinner.performClick());


        // Without the database no observer is set and progressBar1 is never shown; the snackbar is
        // the only feedback.
        if (MainActivity.workSheetDatabase != null) {
            progressBar1.setVisibility(View.VISIBLE);
            MainActivity.workSheetDatabase.getWorkSheetDao().getCategories().observe(getViewLifecycleOwner(), new CategoryLiveDataObserver(2, this));
        } else {
            Snackbar.make(constraintLayout, "You haven't downloaded database!", Snackbar.LENGTH_LONG).show();
        }

        // The checks run in order: category first, then subcategory only when hasSubCategories is
        // true. For example, categoryId 5 with hasSubCategories true and subCategoryId 0 gives the
        // subcategory toast; with hasSubCategories false, the same picks start the activity with
        // subCatId 0. ActionClickListener2's default branch repeats these checks, so the two need
        // to change together.
        startChallengeText.setOnClickListener(v -> {
            if (categoryId != DEFAULT_ID) {
                if (hasSubCategories && subCategoryId == DEFAULT_ID) {
                    Toast.makeText(requireContext(), "please select subCategory", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(requireContext(), GeneratePdfActivity.class);
                    intent.putExtra("catId", categoryId);
                    intent.putExtra("subCatId", subCategoryId);
                    // The names come from the label texts, which the selection listeners set on
                    // each pick.
                    intent.putExtra("category", categoryNameText.getText().toString());
                    intent.putExtra("subcategory", subCategoryNameText.getText().toString());
                    intent.putExtra("AddAnswers", answerCheckBox.isChecked());
                    startActivity(intent);
                }
            } else {
                Toast.makeText(requireContext(), "please select category", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_sheet, container, false);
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
        // Returning false after handling go_to_home lets the menu event carry on to other
        // handlers.
        return false;
    }


    /**
     * Unlike BookmarkFragment2's version, the tint is fixed to color_white. SRC_IN keeps each
     * compound drawable's shape and recolours it, so the expand arrow turns white to match the
     * text on the gradient.
     */
    public static void applySelectedStyle(WorkSheetFragment fragment, MaterialTextView materialTextView) {
        materialTextView.setBackgroundResource(R.drawable.button_gradient);
        materialTextView.setTextColor(Color.WHITE);
        Drawable[] drawables = materialTextView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.color_white), PorterDuff.Mode.SRC_IN));
            }
        }
    }

}
