/*
 * Records the sub category picked in a theory generator fragment's spinner, storing its id and
 * shown title on that fragment and restyling the name view.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.bookmark.db.BookmarkRow;

public final class CategorySelectListener3 implements AdapterView.OnItemSelectedListener {
    public final ArrayList subCategories;
    public final TheoryGeneratorFragment owner;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public CategorySelectListener3(TheoryGeneratorFragment owner, ArrayList subCategories) {
        this.owner = owner;
        this.subCategories = subCategories;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Store the chosen sub category's id and show its name
        BookmarkRow subCategoryItem = (BookmarkRow) this.subCategories.get(position);
        this.owner.subCategoryId = subCategoryItem.id;
        this.owner.subCategoryName.setText(subCategoryItem.title);

        TheoryGeneratorFragment.setupButtonStyle(this.owner, this.owner.subCategoryName);
    }
}
