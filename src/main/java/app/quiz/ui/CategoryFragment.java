/*
 * Category picker screen for a quiz challenge. onViewCreated binds the spinners, labels, progress
 * bars and checkbox, and loads a native ad. It gives both labels an expand arrow and click
 * handlers, then starts observing category names from MainActivity's shared database. Selection
 * listeners write the chosen ids and name back into the public fields and call highlightTab to
 * restyle the picked label, so the current choice lives in this fragment's fields. Back press and
 * the home menu item both return to the home fragment.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;

import app.callbacks.CountLiveDataObserver;
import app.callbacks.DialogActionClickListener;
import app.images.PdfHelper;
import androidx.core.content.ContextCompat;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public class CategoryFragment 
extends androidx.fragment.app.Fragment
{
    public static final int CATEGORY_DEFAULT = 0;
    
	public boolean hasSubCategories;
	public ProgressBar loadingBar, subLoadingBar;
    public Spinner categorySpinner, subCategorySpinner;
    public MaterialTextView startChallengeText, categoryNameText, subCategoryNameText;
    /**
     * -1 means nothing chosen yet; CategorySelectListener and SubCategorySelectListener2 overwrite
     * these with the picked item's id.
     */
    public int selectedCategoryId = -1, selectedSubCategoryId = -1;
    /**
     * Empty until a category is picked, then the picked Category's catName.
     */
    public String selectedCategoryName = "";
    public RelativeLayout subCategoryLayout;
    public AppCompatCheckBox answerCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
			@Override
			public final void handleOnBackPressed() {
				if (this.isEnabled()) {
					// Disabling before switching means a later back press reaches the next
					// callback or the default handling rather than this one.
					this.setEnabled(false);
					((MainActivity)requireActivity()).showHomeFragment();
				}
			}
		};
		// Tied to this fragment's lifecycle, so the callback is active only while the fragment is
		// started and is removed when it is destroyed.
		this.requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		((MainActivity)requireActivity()).getTitleBar().setTitle("Choose Category");
		requireActivity().setTitle("Choose Category");
		
		ConstraintLayout layout = view.findViewById(R.id.constraint);
		loadingBar = view.findViewById(R.id.progressBar1);
		subLoadingBar = view.findViewById(R.id.progressBar2);
		categorySpinner = view.findViewById(R.id.cateSpinner);
		subCategorySpinner = view.findViewById(R.id.subCateSpinner);
		categoryNameText = view.findViewById(R.id.tvCateName);
		subCategoryNameText = view.findViewById(R.id.tvSubCateName);
		subCategoryLayout = view.findViewById(R.id.subCateLyt);
		startChallengeText = view.findViewById(R.id.tvStartChallenge);
		answerCheckBox = view.findViewById(R.id.checkboxAnswer);
		FrameLayout adContainer = view.findViewById(R.id.adFrameLyt);

		// Fills the ad frame with a native ad, using the hosting activity as context.
		PdfHelper.addNativeAd(this.requireActivity(), adContainer);
		
		// Puts an expand arrow on the right of both labels; the zeros leave the other sides
		// without an icon, and highlightTab later tints this arrow white.
		categoryNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
		subCategoryNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
		categoryNameText.setOnClickListener(new DialogActionClickListener(2, this));
		subCategoryNameText.setOnClickListener(new ColorClickListener(1, this));

		// Shown before the category query starts; nothing in this class hides it again.
		loadingBar.setVisibility(View.VISIBLE);

		// The shared database may be absent; then no categories are requested and the loading bar
		// stays visible.
		if (MainActivity.singleLineDatabase != null) 
		{
			// Bound to the view lifecycle owner so updates stop once the view is destroyed.
			MainActivity.singleLineDatabase.getQuizDao().observeCategoryNames().observe(this.getViewLifecycleOwner(), new CountLiveDataObserver(2, this));
		}

		startChallengeText.setOnClickListener(new ActionClickListener(1, this));
	}

	/**
	 * Marks a tab as selected: gradient background, white text and
	 * white-tinted icons.
	 */
	public static void highlightTab(CategoryFragment fragment, MaterialTextView tab)
    {
        tab.setBackgroundResource(R.drawable.button_gradient);
        tab.setTextColor(Color.WHITE);

        // getCompoundDrawables returns four slots (left, top, right, bottom) with null for empty
        // sides, hence the null check; here only the right arrow is set.
        for (Drawable drawable : tab.getCompoundDrawables()) 
        {
            if (drawable != null) 
            {
                // SRC_IN keeps each icon's shape and replaces its colour with white.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.color_white), PorterDuff.Mode.SRC_IN));
            }
        }
    }

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.home_menu, menu);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_oneliner_pdf_generator, viewGroup, false);
    }

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.go_to_home)
        {
            ((MainActivity)requireActivity()).showHomeFragment();
        }
        // Returns false even after handling the home item, so the event is reported as not
        // consumed.
        return false;
	}
}
