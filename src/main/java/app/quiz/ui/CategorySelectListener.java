/*
 * Handles a pick in CategoryFragment's category spinner. It stores the chosen Category's id and
 * name, shows and highlights the name, shows the sub-loading bar and starts observing that
 * category's subcategories with a CategoryLiveDataObserver. items must be the list behind the
 * spinner, so that a position maps to the right Category.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.bookmark.db.Category;
import app.callbacks.CategoryLiveDataObserver;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public final class CategorySelectListener
implements AdapterView.OnItemSelectedListener
{
    public final CategoryFragment fragment;
    public final List items;
    
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
    {
        final Category item = (Category)items.get(pos);
        this.fragment.selectedCategoryId = item.id;
        this.fragment.selectedCategoryName = item.catName; 
        
        this.fragment.categoryNameText.setText(this.fragment.selectedCategoryName);

        CategoryFragment.highlightTab(this.fragment, this.fragment.categoryNameText);
       
        int categoryId = fragment.selectedCategoryId;
        fragment.subLoadingBar.setVisibility(View.VISIBLE);
	    // Each pick starts a new query for the new id, observed with the view lifecycle owner so
	    // it stops when the view is destroyed.
	    MainActivity.singleLineDatabase.getQuizDao().observeSingleLineSubCategories(categoryId).observe(fragment.getViewLifecycleOwner(), new CategoryLiveDataObserver(1, fragment));
        
    }

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
		
	}

	public CategorySelectListener(CategoryFragment fragment, List items)
    {
        super();
        this.fragment = fragment;
        this.items = items;
    }
}
