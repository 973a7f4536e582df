/*
 * On a category pick, its name is shown on the styled label and the sub progress bar is revealed.
 * The theory sub-categories of that category are then observed. CategoryListObserver4 receives
 * them together with the spinner position.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.bookmark.db.Topic;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Category spinner listener of the theory screen: shows the chosen category on its label and loads
 * its subcategories.
 */
public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final CategoryFragment2 fragment;
    public final List categories;

    public CategorySelectedListener(CategoryFragment2 fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw list is cast element by element, so every entry must be a Topic or a
        // ClassCastException is thrown.
        Topic category = (Topic) categories.get(position);
        fragment.cateNameText.setText(category.name);
        CategoryFragment2.styleSelected(fragment, fragment.cateNameText);
        // The bar is shown before the query starts, so it stays visible while the observer waits
        // for data.
        fragment.subProgressBar.setVisibility(View.VISIBLE);
        MainActivity.singleLineDatabase.getQuizDao().observeTheorySubCategories(category.id)
                .observe(fragment.getViewLifecycleOwner(), new CategoryListObserver4(fragment, position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
