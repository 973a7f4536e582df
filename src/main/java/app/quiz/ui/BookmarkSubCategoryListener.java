/*
 * When a sub-category is picked, the fragment's selected id and label are updated and a bookmark
 * query starts for the category at the stored position together with that sub-category.
 * BookmarkListObserver receives the resulting list. The listener itself holds no state beyond the
 * fragment and the category position it was built with.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import app.bookmark.db.SubcategorySummary;
import observers.BookmarkListObserver;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Sub-category spinner of BookmarkFragment2: shows the bookmarks of the category at position and
 * the picked sub-category; the "Select SubCategory" row (id -1) shows the whole category.
 */
public final class BookmarkSubCategoryListener implements AdapterView.OnItemSelectedListener {
    public final BookmarkFragment2 fragment;
    public final int position;

    public BookmarkSubCategoryListener(BookmarkFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int subPosition, long id) {
        // subPosition indexes subCategoryItems directly, so the spinner's adapter must be built
        // from this same list in the same order.
        SubcategorySummary subCategory = fragment.subCategoryItems.get(subPosition);
        fragment.selectedSubCategoryId = subCategory.id;
        fragment.subCategoryNameText.setText(subCategory.label);
        // The placeholder row with id -1 leaves the label unstyled.
        if (subCategory.id != -1) {
            BookmarkFragment2.applySelectedStyle(fragment, fragment.subCategoryNameText, R.color.color_white);
        }
        int categoryId = fragment.categories.get(position).id;
        // The query reads selectedSubCategoryId, which was set just above, so -1 reaches the DAO
        // for the placeholder row. The observer is bound to the view lifecycle and stops with the
        // view.
        MainActivity.singleLineDatabase.getQuizDao().observeQuestionsBySubCategory(categoryId, fragment.selectedSubCategoryId).observe(fragment.getViewLifecycleOwner(), new BookmarkListObserver(fragment));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
