/*
 * Reacts to a pick in TheoryGeneratorFragment's category spinner. It writes the category id and
 * title onto the fragment and styles the label as selected. It then shows the subcategory progress
 * bar and starts observing that category's theory subcategories, with a CategoryObserver receiving
 * each result. Only one subcategory query is watched at a time, because the previous LiveData's
 * observers are removed before a new one is attached.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.bookmark.db.BookmarkRow;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public final class CategorySelectListener2 implements AdapterView.OnItemSelectedListener {
        /**
         * Runs in parallel with the spinner's positions; each entry must be a BookmarkRow, or the
         * cast in onItemSelected fails.
         */
        public final ArrayList items;
        public final TheoryGeneratorFragment fragment;
        /**
         * The LiveData from the last pick, kept so that its observers can be detached on the next
         * pick.
         */
        public LiveData subCategories;

        public CategorySelectListener2(TheoryGeneratorFragment fragment,ArrayList items){
            this.items = items;
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            BookmarkRow item = (BookmarkRow)this.items.get(position);
            this.fragment.categoryId = item.id;
            this.fragment.categoryName.setText(item.title);

            TheoryGeneratorFragment.setupButtonStyle(this.fragment, this.fragment.categoryName);

            int selectedId = this.fragment.categoryId;
            this.fragment.subCategoryProgress.setVisibility(View.VISIBLE);
            // Without this removal, an earlier category's query would keep delivering
            // subcategories to the same fragment alongside the new one.
            if (subCategories != null) subCategories.removeObservers(this.fragment);
            (subCategories = MainActivity.singleLineDatabase.getQuizDao().observeTheorySubCategories(selectedId)).observe(this.fragment,
                    new CategoryObserver(this.fragment));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
}
