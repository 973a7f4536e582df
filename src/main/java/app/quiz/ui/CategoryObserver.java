/*
 * Callback shared by two screens, each method casting the held fragment to the type it serves.
 * onError handles a PDF load failure for PdfTabsFragment, and onChanged receives subcategory rows
 * for TheoryGeneratorFragment. Calling a method with the other fragment type fails with
 * ClassCastException.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.QuizSpinnerAdapter;
import app.bookmark.db.BookmarkRow;
import app.bookmark.db.TopicCount;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public final class CategoryObserver 
implements OnErrorListener, androidx.lifecycle.Observer
{
    public final androidx.fragment.app.Fragment fragment;

	@Override
	public final void onError(Throwable e) {
		PdfTabsFragment fragment = (PdfTabsFragment)this.fragment;
		
		// The message follows a leading space; a throwable with no message shows " null".
		Toast.makeText(fragment.requireActivity(), " " + e.getMessage(), Toast.LENGTH_SHORT).show();
		
		// The PDF and spinner are hidden and the empty-state text shown.
		fragment.pdfView.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.GONE);
		fragment.noPdfTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onChanged(Object value) {
		TheoryGeneratorFragment fragment = (TheoryGeneratorFragment)this.fragment;
		List list = (List)value;
		
		if (list.size() > 0) {
			var subCategories = new ArrayList<BookmarkRow>();
			
			// Each TopicCount becomes a spinner row that keeps its id, uses its name as title and
			// its count as text, so a topic with count 12 gets detail "12".
			for (TopicCount topic: (List<TopicCount>) list)
			{
				BookmarkRow row = new BookmarkRow();
				row.id = topic.id;
				row.title = topic.name;
				row.detail = "" + topic.count;
				subCategories.add(row);
			}
		
			fragment.hasSubCategories = true;
			fragment.subCategoryLayout.setVisibility(View.VISIBLE);
			
			fragment.subCategorySpinner.setAdapter(new QuizSpinnerAdapter(fragment.requireContext(), subCategories, "subCat"));
			fragment.subCategoryProgress.setVisibility(View.GONE);

			// The listener gets the same list the adapter was built from, so a spinner position
			// indexes the matching row.
			fragment.subCategorySpinner.setOnItemSelectedListener(new CategorySelectListener3(fragment, subCategories));
			return;
		}

		// An empty result hides the subcategory area and records that there are none.
		fragment.hasSubCategories = false;
		fragment.subCategoryLayout.setVisibility(View.GONE);
	}

	public CategoryObserver(androidx.fragment.app.Fragment fragment)
    {
        this.fragment = fragment;
    }
}
