/*
 * Two unrelated roles share the held fragment. `loadComplete` expects a PdfViewerFragment and
 * refreshes its bookmark state once its menu exists. `onChanged` expects a
 * SingleLineCategoryFragment and shows or hides the sub-category spinner depending on whether the
 * observed list is empty. Passing the wrong fragment type fails on the cast in whichever method
 * runs.
 */
package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SubCategorySpinnerAdapter;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class SubCategoryObserver implements OnLoadCompleteListener, Observer {
    public final Fragment fragment;

    public SubCategoryObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadComplete(int nbPages) {
        PdfViewerFragment pdfFragment = (PdfViewerFragment) this.fragment;
        // The bookmark state is refreshed only after the options menu has been created; a load
        // that finishes earlier skips it.
        if (pdfFragment.menuCreated) {
            pdfFragment.refreshBookmarkState();
        }
    }

    @Override
    public final void onChanged(Object value) {
        SingleLineCategoryFragment categoryFragment = (SingleLineCategoryFragment) this.fragment;
        List list = (List) value;
        // An empty list only hides the layout; the spinner keeps any adapter and listener from an
        // earlier category.
        if (!list.isEmpty()) {
            categoryFragment.hasSubCategories = true;
            categoryFragment.subCategoryLayout.setVisibility(View.VISIBLE);
            SubCategorySpinnerAdapter spinnerAdapter = new SubCategorySpinnerAdapter(categoryFragment.requireContext(), (ArrayList) list);
            categoryFragment.subCategorySpinner.setAdapter(spinnerAdapter);
            categoryFragment.subCategoryProgressBar.setVisibility(View.GONE);
            // The question-count listener gets the same list the adapter shows, so spinner
            // positions line up with it.
            categoryFragment.subCategorySpinner.setOnItemSelectedListener(new QuestionCountSelectListener(categoryFragment, list));
        } else {
            categoryFragment.hasSubCategories = false;
            categoryFragment.subCategoryLayout.setVisibility(View.GONE);
        }
        // The progress bar is hidden on both branches, so an empty result still ends the loading
        // state.
        categoryFragment.subCategoryProgressBar.setVisibility(View.GONE);
    }
}
