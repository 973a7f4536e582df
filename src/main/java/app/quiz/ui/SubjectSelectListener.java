/*
 * Reacts to a subject pick in SelfChallengeFragment's spinner. It records the category id and
 * name, highlights the label, and shows the secondary loading bar. It then observes that
 * category's subcategories from MainActivity.singleLineDatabase with a ListObserver using code 1.
 * Each new pick detaches the observers of the previous query, so only the latest subject's
 * subcategories reach the fragment.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.model.CategoryItem;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public final class SubjectSelectListener implements AdapterView.OnItemSelectedListener {
    public final SelfChallengeFragment quizFragment;
    /**
     * Runs in parallel with the spinner's positions; each entry must be a CategoryItem, or the
     * cast fails.
     */
    public final ArrayList subjects;
    // The last pick's list; the one before it stops reporting when another subject is picked.
    public LiveData subCategories;

    public SubjectSelectListener(SelfChallengeFragment quizFragment,ArrayList subjects){
        this.quizFragment = quizFragment;
        this.subjects = subjects;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position,long id) {
        CategoryItem selectedCategory = (CategoryItem) this.subjects.get(position);
        quizFragment.selectedCategoryId = selectedCategory.id;
        quizFragment.categoryNameView.setText(selectedCategory.name);
        SelfChallengeFragment.highlightSelected(quizFragment, quizFragment.categoryNameView);

        // Load the items of the selected category
        int categoryId = quizFragment.selectedCategoryId;
        quizFragment.secondaryLoadingBar.setVisibility(View.VISIBLE);
        // The LiveData is observed with the fragment as owner, so without this removal old queries
        // would stay attached for the fragment's whole lifetime.
        if (subCategories != null) subCategories.removeObservers(quizFragment);
        (subCategories = MainActivity.singleLineDatabase.getQuizDao().observeSubCategories(categoryId)).observe(quizFragment,
                new ListObserver(1,quizFragment));
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
