package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter2;
import app.adapter.SubCategorySpinnerAdapter;
import app.bookmark.db.SubcategorySummary;
import app.model.CategoryItem;
import app.quiz.ui.CategoryFragment;
import app.quiz.ui.CategorySelectedListener2;
import app.quiz.ui.SubCategorySelectListener2;
import app.quiz.ui.WorkSheetFragment;

/**
 * Shared list observer. The kind value decides which screen the observed list belongs to and what
 * target must be. Kind 0 is the MCQ-bookmark badge of the drawer: target is its count TextView.
 */
public final class CategoryLiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public CategoryLiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind other than 0, 1 or 2 is ignored. data is cast without checks, so a wrong type
     * throws ClassCastException.
     */
    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                // The badge shows how many rows the list holds.
                ((TextView) target).setText(String.valueOf(((List) data).size()));
                return;
            case 1: {
                // Kind 1 is the sub-category list of CategoryFragment.
                CategoryFragment fragment = (CategoryFragment) target;
                List list = (List) data;
                // An empty list hides the sub-category row; the start button then needs no
                // sub-category.
                if (!list.isEmpty()) {
                    fragment.hasSubCategories = true;
                    fragment.subCategoryLayout.setVisibility(View.VISIBLE);
                    // The list must be an ArrayList, or the cast throws.
                    fragment.subCategorySpinner.setAdapter(new SubCategorySpinnerAdapter(fragment.requireContext(), (ArrayList<SubcategorySummary>) list));
                    // The listener gets the same list as the spinner, so a selected position maps
                    // to the right row.
                    fragment.subCategorySpinner.setOnItemSelectedListener(new SubCategorySelectListener2(fragment, list));
                } else {
                    fragment.hasSubCategories = false;
                    fragment.subCategoryLayout.setVisibility(View.GONE);
                }
                // Hidden in both branches, so loading ends whether or not sub-categories exist.
                fragment.subLoadingBar.setVisibility(View.GONE);
                return;
            }
            case 2: {
                // Kind 2 is the category list of WorkSheetFragment.
                WorkSheetFragment fragment = (WorkSheetFragment) target;
                // A new list for each emission, so an earlier adapter keeps its own items.
                ArrayList<CategoryItem> categories = new ArrayList<>();
                for (app.bookmark.db.CategoryItem row : (List<app.bookmark.db.CategoryItem>) data) {
                    CategoryItem item = new CategoryItem();
                    item.id = row.id;
                    // The UI item's name takes the row's category field; id is copied as is.
                    item.name = row.category;
                    categories.add(item);
                }
                fragment.categorySpinner.setAdapter(new CategorySpinnerAdapter2(fragment.requireContext(), categories, "cate"));
                fragment.progressBar1.setVisibility(View.GONE);
                // The listener reads the same list the spinner shows, so positions match.
                fragment.categorySpinner.setOnItemSelectedListener(new CategorySelectedListener2(fragment, categories));
                return;
            }
        }
    }
}
