package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.QuizSpinnerAdapter;
import app.bookmark.db.BookmarkRow;
import app.bookmark.db.TopicCount;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Serves two fragments: as an error listener it assumes a PdfTabsFragment, as a list observer a
 * TheoryGeneratorFragment, so each path casts the same field differently.
 */
public final class CategoryObserver 
implements OnErrorListener, androidx.lifecycle.Observer
{
    public final androidx.fragment.app.Fragment fragment;

	@Override
	public final void onError(Throwable e) {
		PdfTabsFragment self = (PdfTabsFragment)this.fragment;
		String[] permissions = PdfTabsFragment.PERMISSIONS_STORAGE;
		
		Toast.makeText(self.requireActivity(), new StringBuilder(" ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
		
		// The PDF and spinner are hidden and the empty-state text shown.
		self.pdfView.setVisibility(View.GONE);
		self.progressBar.setVisibility(View.GONE);
		self.noPdfTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onChanged(Object o) {
		TheoryGeneratorFragment self = (TheoryGeneratorFragment)this.fragment;
		List list = (List)o;
		
		int unselected = TheoryGeneratorFragment.UNSELECTED;
		
		self.getClass();
        
		// An empty list hides the sub-category row and clears the flag instead of showing an empty
		// spinner.
		if (list.size() > 0) {
			var arr = new ArrayList<BookmarkRow>();
			
			for (TopicCount i: (List<TopicCount>) list)
			{
				BookmarkRow b = new BookmarkRow();
				b.id = i.id;
				b.title = i.name;
				// The topic count is shown as text in the detail slot, e.g. 35 becomes "35".
				b.detail = new StringBuilder("").append(i.count).toString();
				arr.add(b);
			}
		
			self.hasSubCategories = true;
			self.subCategoryLayout.setVisibility(View.VISIBLE);
			
			self.subCategorySpinner.setAdapter(new QuizSpinnerAdapter(self.context(), arr, "subCat"));
			self.subCategoryProgress.setVisibility(View.GONE);

			self.subCategorySpinner.setOnItemSelectedListener(new CategorySelectListener3(self, arr));
			return;
		}

		self.hasSubCategories = false;
		self.subCategoryLayout.setVisibility(View.GONE);
	}

	public CategoryObserver(androidx.fragment.app.Fragment f)
    {
        this.fragment = f;
    }
}
