package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.callbacks.SubCategoryLiveDataObserver;
import app.model.CategoryItem;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Records a WorkSheetFragment's category pick and styles its label. It then swaps in a LiveData
 * for that category's subcategories and hands the results to SubCategoryLiveDataObserver.
 * subCategories keeps the current LiveData so the next pick can detach it.
 */
public final class CategorySelectedListener2 implements AdapterView.OnItemSelectedListener {

    public final WorkSheetFragment owner;
    public final ArrayList categories;
    public LiveData subCategories;

    @Override
    public void onNothingSelected(AdapterView parent) {

    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // position indexes categories directly, so this list must be the one the spinner's adapter
        // shows, in the same order.
        CategoryItem categoryItem = (CategoryItem) categories.get(position);
        owner.categoryId = categoryItem.id;
        owner.categoryNameText.setText(categoryItem.name);
        WorkSheetFragment.applySelectedStyle(owner, owner.categoryNameText);

        int catId = owner.categoryId;
        // progressBar2 is shown while the subcategory query runs.
        owner.progressBar2.setVisibility(View.VISIBLE);
        // Observed with the fragment as owner; the observer of the pick before this one is
        // removed, so an earlier category's list can't arrive after this one.
        if (subCategories != null) subCategories.removeObservers(owner);
        (subCategories = MainActivity.workSheetDatabase.getWorkSheetDao().getSubCategories(catId)).observe(owner, new SubCategoryLiveDataObserver(2, owner));
    }

    public CategorySelectedListener2(WorkSheetFragment wSheetFragment, ArrayList categories) {
        this.owner = wSheetFragment;
        this.categories = categories;
    }
}
