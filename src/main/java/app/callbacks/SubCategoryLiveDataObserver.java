package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter;
import app.adapter.CategorySpinnerAdapter2;
import app.bookmark.db.Category;
import app.bookmark.db.SubCategory;
import app.model.CategoryItem;
import app.quiz.ui.BookmarkFragment2;
import app.quiz.ui.SubCategoryObserver2;
import app.quiz.ui.SubCategorySelectedListener2;
import app.quiz.ui.WorkSheetFragment;
import observers.BookmarkListObserver;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Shared list observer. The kind value decides which screen the observed list belongs to and what
 * target must be. Kind 0 is the one-liner bookmark badge of the drawer: target is its count TextView.
 */
public final class SubCategoryLiveDataObserver implements Observer, AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SubCategoryLiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        // Kinds other than 0, 1 and 2 ignore the update.
        switch (kind) {
            case 0:
                // The badge shows how many rows the list holds.
                ((TextView) target).setText(String.valueOf(((List) data).size()));
                return;
            case 1: {
                BookmarkFragment2 fragment = (BookmarkFragment2) target;
                // The list is rebuilt on every update, so the placeholder stays at position 0 and
                // never appears twice.
                fragment.categories.clear();
                // Position 0 is a placeholder with id -1, which shows the bookmarks of every
                // category.
                Category all = new Category();
                all.id = -1;
                all.catName = "Select Category";
                fragment.categories.add(all);
                fragment.categories.addAll((List<Category>) data);
                fragment.categorySpinner.setAdapter(new CategorySpinnerAdapter(fragment.requireContext(), fragment.categories));
                fragment.progressBar1.setVisibility(View.GONE);
                // This object also handles selection and reads fragment.categories by position.
                fragment.categorySpinner.setOnItemSelectedListener(this);
                return;
            }
            case 2: {
                WorkSheetFragment fragment = (WorkSheetFragment) target;
                List<SubCategory> rows = (List<SubCategory>) data;
                // An empty list hides the sub-category row; the start button then needs no
                // sub-category.
                if (!rows.isEmpty()) {
                    // Each row is copied field by field: a row with id 4, name "A" and 10
                    // questions becomes an item with those same three values.
                    ArrayList<CategoryItem> subCategories = new ArrayList<>();
                    for (SubCategory row : rows) {
                        CategoryItem item = new CategoryItem();
                        item.id = row.id;
                        item.name = row.subCategory;
                        item.questionCount = row.noQuestions;
                        subCategories.add(item);
                    }
                    fragment.hasSubCategories = true;
                    fragment.subCategoryLayout.setVisibility(View.VISIBLE);
                    fragment.subCategorySpinner.setAdapter(new CategorySpinnerAdapter2(fragment.requireContext(), subCategories, "subCat"));
                    fragment.subCategorySpinner.setOnItemSelectedListener(new SubCategorySelectedListener2(fragment, subCategories));
                } else {
                    fragment.hasSubCategories = false;
                    fragment.subCategoryLayout.setVisibility(View.GONE);
                }
                // The loading bar is hidden in both branches.
                fragment.progressBar2.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Category spinner of BookmarkFragment2 (kind 1): shows the bookmarks of the picked category and
     * loads its sub-categories; the placeholder shows every bookmark again.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BookmarkFragment2 fragment = (BookmarkFragment2) target;
        // position indexes fragment.categories, which holds the placeholder at 0, so real
        // categories start at 1.
        Category category = fragment.categories.get(position);
        fragment.categoryNameText.setText(category.catName);
        // A new category clears any earlier sub-category choice, kept as -1.
        fragment.selectedSubCategoryId = -1;
        // The bookmark list follows the picked category with sub-category -1; the observer lives
        // as long as the fragment's view.
        MainActivity.singleLineDatabase.getQuizDao().observeQuestionsBySubCategory(category.id, -1).observe(fragment.getViewLifecycleOwner(), new BookmarkListObserver(fragment));
        // Only a real category has sub-categories to load; the placeholder hides their row
        // instead.
        if (category.id != -1) {
            BookmarkFragment2.applySelectedStyle(fragment, fragment.categoryNameText, R.color.color_white);
            fragment.progressBar2.setVisibility(View.VISIBLE);
            // The spinner position is passed on to the sub-category observer along with the
            // fragment.
            MainActivity.singleLineDatabase.getQuizDao().observeSingleLineSubCategories(category.id).observe(fragment.getViewLifecycleOwner(), new SubCategoryObserver2(fragment, position));
        } else {
            fragment.subCategoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the selection leaves the lists as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
