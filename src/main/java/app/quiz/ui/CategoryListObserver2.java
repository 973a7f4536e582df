package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.List;

import app.adapter.CategorySpinnerAdapter;
import app.bookmark.db.CategoryItem;
import app.model.SpinnerItem;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

public final class CategoryListObserver2 implements Observer, s8.f_2 {
    public final Fragment owner;

    public CategoryListObserver2(Fragment owner) {
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BookmarkFragment3 fragment = (BookmarkFragment3) this.owner;
        List list = (List) obj;
        fragment.categoryList.clear();
        // Position 0 is always a placeholder with id -1, so real categories start at position 1.
        SpinnerItem defaultItem = new SpinnerItem();
        defaultItem.id = -1;
        defaultItem.name = "Select Category";
        fragment.categoryList.add(defaultItem);
        for (CategoryItem category : (List<CategoryItem>) list) {
            SpinnerItem item = new SpinnerItem();
            item.id = category.id;
            item.name = category.name;
            String.valueOf(list.size());
            fragment.categoryList.add(item);
        }
        CategorySpinnerAdapter adapter = new CategorySpinnerAdapter(fragment.c0(), fragment.categoryList, "cate");
        fragment.categorySpinner.setAdapter(adapter);
        fragment.progressBar.setVisibility(View.GONE);
        // The listener is attached after the adapter is set.
        fragment.categorySpinner.setOnItemSelectedListener(new CategorySelectListener(fragment));
    }

    @Override // s8.f_2
    public final void a(int page, int pageCount) {
        TopicFragment fragment = (TopicFragment) this.owner;
        fragment.currentPage = page;
        if (fragment.pageHintView.getVisibility() == View.VISIBLE) {
            fragment.pageHintView.setVisibility(View.GONE);
        }
        ((ShowPdfActivity) fragment.a0()).D().t(page + 1 + "/" + pageCount);
        fragment.progressView.setVisibility(View.GONE);
        // Page-change work runs only when that flag is enabled.
        if (fragment.pageChangeEnabled) {
            fragment.onPageChange();
        }
    }
}
