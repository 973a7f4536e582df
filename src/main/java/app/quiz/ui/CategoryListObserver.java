/*
 * Serves two fragments through one field. `onRefresh` expects a PdfViewerFragment and only stops
 * its refresh spinner. `onChanged` expects a SingleLineCategoryFragment and fills its category
 * spinner from the observed category list. If the wrong fragment type is passed in, the method
 * that runs fails on its cast.
 */
package app.quiz.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter;
import app.bookmark.db.Category;

public final class CategoryListObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    private final Fragment fragment;

    public CategoryListObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PdfViewerFragment viewer = (PdfViewerFragment) fragment;
        viewer.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onChanged(Object value) {
        SingleLineCategoryFragment fragment = (SingleLineCategoryFragment) this.fragment;
        List<Category> categories = (List<Category>) value;
        // The observed list must really be an ArrayList, or this cast throws before the adapter is
        // built.
        ArrayList<Category> arrayList = (ArrayList<Category>) categories;
        Context context = fragment.requireContext();
        CategorySpinnerAdapter categorySpinnerAdapter = new CategorySpinnerAdapter(context, arrayList);
        fragment.categorySpinner.setAdapter(categorySpinnerAdapter);
        fragment.categoryProgressBar.setVisibility(View.GONE);
        // The selection listener gets the same list the adapter shows, so a spinner position picks
        // the same category in both.
        fragment.categorySpinner.setOnItemSelectedListener(new SingleLineCategorySelectListener(fragment, categories));
    }
}
