/*
 * Reacts to a subcategory pick by reading the chosen TopicCount from subCategories and the Topic
 * at categoryPosition from the category spinner's adapter. It shows and styles the subcategory
 * name, then observes the theory questions for both ids. A ListObserver tied to the fragment's
 * view lifecycle receives the results.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.bookmark.db.Topic;
import app.bookmark.db.TopicCount;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Subcategory spinner listener of the theory screen: shows the chosen subcategory on its label and
 * loads the questions of the category at categoryPosition and this subcategory.
 */
public final class SubCategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final int categoryPosition;
    public final List subCategories;
    public final CategoryFragment2 fragment;

    public SubCategorySelectedListener(int categoryPosition, List subCategories, CategoryFragment2 fragment) {
        this.categoryPosition = categoryPosition;
        this.subCategories = subCategories;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes subCategories directly, so this list must have the same order and
        // length as the items the spinner shows.
        TopicCount subCategory = (TopicCount) subCategories.get(position);
        Topic category = (Topic) fragment.cateSpinner.getAdapter().getItem(categoryPosition);
        fragment.subCateNameText.setText(subCategory.name);
        CategoryFragment2.styleSelected(fragment, fragment.subCateNameText);
        // Each pick adds another observer, and LiveData removes it only when the fragment's view
        // is destroyed.
        MainActivity.singleLineDatabase.getQuizDao().observeTheoryQuestions(category.id, subCategory.id)
                .observe(fragment.getViewLifecycleOwner(), new ListObserver(0, fragment));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
