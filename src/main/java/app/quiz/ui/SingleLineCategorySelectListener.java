/*
 * Chains the two spinner levels. Picking a category writes its id and name into the fragment, then
 * observes that category's sub-categories so SubCategoryObserver can fill the second spinner. The
 * LiveData from the last query is kept so the next pick can detach its observer first.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;


import java.util.List;

import app.bookmark.db.Category;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Handles the category spinner: it stores the chosen category, styles its
 * label and loads that category's sub-categories.
 */
public final class SingleLineCategorySelectListener implements AdapterView.OnItemSelectedListener {
    public final List<Category> items;
    public final SingleLineCategoryFragment fragment;
    /**
     * Null until the first selection; afterwards it always holds the current category's
     * sub-category query.
     */
    public LiveData subCategories;

    public SingleLineCategorySelectListener(SingleLineCategoryFragment fragment, List<Category> list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes `items` directly, so this list must be in the same order as the
        // spinner's adapter.
        Category category = items.get(position);
        int categoryId = category.id;
        fragment.selectedCategoryId = categoryId;
        String categoryName = category.catName;
        fragment.selectedCategoryName = categoryName;
        fragment.categoryNameView.setText(categoryName);
        SingleLineCategoryFragment.applySelectedStyle(fragment, fragment.categoryNameView);
        // The sub-category progress bar is hidden again by SubCategoryObserver once the query
        // delivers a list.
        fragment.subCategoryProgressBar.setVisibility(View.VISIBLE);
        

            // Each selection replaces the observer of the one before; it lives until the view
            // lifecycle ends.
            if (subCategories != null) subCategories.removeObservers(fragment.getViewLifecycleOwner());
            (subCategories = MainActivity.singleLineDatabase.getQuizDao().getSubCategories(categoryId)).observe(fragment.getViewLifecycleOwner(), new SubCategoryObserver(fragment));
       
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
