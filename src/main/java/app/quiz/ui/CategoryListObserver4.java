/*
 * Takes the subcategory list loaded for a category. It either fills the subcategory spinner and
 * attaches a selection listener, or hides the subcategory row when the list is empty. In both
 * cases the sub progress bar ends up hidden.
 */
package app.quiz.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter4;

public final class CategoryListObserver4 implements Observer {
    public final CategoryFragment2 fragment;
    public final int position;

    public CategoryListObserver4(CategoryFragment2 categoryFragment2, int position) {
        this.fragment = categoryFragment2;
        this.position = position;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        if (!list.isEmpty()) {
            fragment.subCateLayout.setVisibility(View.VISIBLE);
            CategorySpinnerAdapter4 adapter = new CategorySpinnerAdapter4(fragment.requireContext(), (ArrayList) list);
            fragment.subCateSpinner.setAdapter(adapter);
            fragment.subProgressBar.setVisibility(View.GONE);
            // The position given at construction and the same list are handed to the listener, so
            // a selection can be matched to its item.
            fragment.subCateSpinner.setOnItemSelectedListener(new SubCategorySelectedListener(position, list, fragment));
        } else {
            fragment.subCateLayout.setVisibility(View.GONE);
        }
        fragment.subProgressBar.setVisibility(View.GONE);
    }
}
