/*
 * One object plays two roles, depending on the fragment it is built with. As a LiveData observer
 * for a BookmarkFragment3, it rebuilds that fragment's category spinner from database rows. As a
 * PDF page listener for a PdfTabsFragment, it updates the page state and the page counter title.
 * Using a role that does not match the owner fails on the cast in that method.
 */
package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.List;

import app.adapter.CategorySpinnerAdapter2;
import app.bookmark.db.CategoryItem;
import app.quiz.ui.BookmarkFragment3.CategorySelectListener;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

public final class CategoryListObserver2 implements Observer, com.github.barteksc.pdfviewer.listener.OnPageChangeListener {
    public final Fragment owner;

    public CategoryListObserver2(Fragment owner) {
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        BookmarkFragment3 fragment = (BookmarkFragment3) this.owner;
        List list = (List) value;
        fragment.categoryList.clear();
        app.model.CategoryItem defaultItem = new app.model.CategoryItem();
        defaultItem.id = -1;
        defaultItem.name = "Select Category";
        // The placeholder at position 0 has id -1, so spinner positions are one ahead of the
        // database list; an empty list leaves only this entry.
        fragment.categoryList.add(defaultItem);
        for (CategoryItem category : (List<CategoryItem>) list) {
            app.model.CategoryItem item = new app.model.CategoryItem();
            item.id = category.id;
            item.name = category.category;
            String.valueOf(list.size());
            fragment.categoryList.add(item);
        }
        CategorySpinnerAdapter2 adapter = new CategorySpinnerAdapter2(fragment.requireContext(), fragment.categoryList, "cate");
        fragment.categorySpinner.setAdapter(adapter);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.categorySpinner.setOnItemSelectedListener(new CategorySelectListener(fragment));
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        PdfTabsFragment fragment = (PdfTabsFragment) this.owner;
        fragment.currentPage = page;
        if (fragment.noPdfTextView.getVisibility() == View.VISIBLE) {
            fragment.noPdfTextView.setVisibility(View.GONE);
        }
        if (fragment.isResumed())
        ((ShowPdfActivity) fragment.requireActivity()).getSupportActionBar().setTitle(page + 1 + "/" + pageCount);
        fragment.progressBar.setVisibility(View.GONE);
        // The fragment's page-change hook runs only after its menu is ready, because it depends on
        // that state.
        if (fragment.menuPrepared) {
            fragment.onPageChange();
        }
    }
}
