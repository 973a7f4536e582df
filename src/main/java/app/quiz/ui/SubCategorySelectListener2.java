/*
 * Handles a pick in CategoryFragment's subcategory spinner. It stores the chosen
 * SubcategorySummary's id, shows its label and highlights that label with highlightTab. items must
 * be the list behind the spinner so that positions match, and losing the selection leaves the
 * stored id as it was.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.bookmark.db.SubcategorySummary;

public final class SubCategorySelectListener2
implements AdapterView.OnItemSelectedListener
{
    
    public final CategoryFragment fragment;
    
    public final List items;
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) 
    {}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		final SubcategorySummary item = (SubcategorySummary) this.items.get(position);
		this.fragment.selectedSubCategoryId = item.id;
        this.fragment.subCategoryNameText.setText(item.label);
        
        CategoryFragment.highlightTab(this.fragment, this.fragment.subCategoryNameText);
	}
	
	public SubCategorySelectListener2(CategoryFragment fragment, List items) {
		super();
		this.fragment = fragment;
		this.items = items;
	}
}
