package app.quiz.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.adapter.SubCategorySpinnerAdapter;
import app.bookmark.db.SubcategorySummary;

/**
 * Fills a BookmarkFragment2's subcategory spinner from an emitted list, or hides the subcategory
 * row when the list is empty. position is the category position, which is passed on to
 * BookmarkSubCategoryListener.
 */
public final class SubCategoryObserver2 implements Observer {
    public final BookmarkFragment2 bookmarkFragment;
    public final int position;

    public SubCategoryObserver2(BookmarkFragment2 bookmarkFragment, int categoryPosition) {
        this.bookmarkFragment = bookmarkFragment;
        position = categoryPosition;
    }

    @Override
    public void onChanged(Object items) {

        List<SubcategorySummary> subCategories = (List<SubcategorySummary>) items;

        if (!subCategories.isEmpty()) {

            bookmarkFragment.subCategoryLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated emissions from stacking. The placeholder with id -1
            // goes at index 0, so real item k sits at spinner position k + 1; for example, two
            // subcategories give a list of three.
            bookmarkFragment.subCategoryItems.clear();
            SubcategorySummary selectSub = new SubcategorySummary();
            selectSub.id = -1;
            selectSub.label = "Select SubCategory";
            selectSub.questionCount = 0;
            bookmarkFragment.subCategoryItems.add(selectSub);
            bookmarkFragment.subCategoryItems.addAll(subCategories);
            SubCategorySpinnerAdapter subCategorySpinnerAdapter = new SubCategorySpinnerAdapter(bookmarkFragment.requireContext(), bookmarkFragment.subCategoryItems);
            bookmarkFragment.subCategorySpinner.setAdapter(subCategorySpinnerAdapter);
            bookmarkFragment.progressBar2.setVisibility(View.GONE);

            bookmarkFragment.subCategorySpinner.setOnItemSelectedListener(new BookmarkSubCategoryListener(bookmarkFragment, this.position));
        }
        else
        {
            bookmarkFragment.subCategoryLayout.setVisibility(View.GONE);
        }
        // progressBar2 is hidden on both branches, so an empty result also ends the loading state.
        bookmarkFragment.progressBar2.setVisibility(View.GONE);
    }
}
