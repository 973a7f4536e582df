package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.model.CategoryItem;

/**
 * Records a WorkSheetFragment's subcategory pick. The item at the spinner position supplies
 * subCategoryId and the label text, and then the label gets the selected style.
 */
public final class SubCategorySelectedListener2 implements AdapterView.OnItemSelectedListener {

    public final WorkSheetFragment owner;
    public final ArrayList subCategories;

    @Override
    public void onNothingSelected(AdapterView parent) {

    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Entries must be CategoryItem objects in the spinner's order, or the cast or the index
        // lookup fails.
        CategoryItem item = (CategoryItem) subCategories.get(position);
        owner.subCategoryId = item.id;
        owner.subCategoryNameText.setText(item.name);
        WorkSheetFragment.applySelectedStyle(owner, owner.subCategoryNameText);

    }

    public SubCategorySelectedListener2(WorkSheetFragment wSheetFragment, ArrayList subCategories) {
        this.owner = wSheetFragment;
        this.subCategories = subCategories;
    }
}
