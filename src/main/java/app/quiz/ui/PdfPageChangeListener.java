/*
 * Tracks page changes in the PDF viewer. It stores the zero-based page, clears the no-PDF text and
 * the progress bar, shows the position in the title bar and refreshes the bookmark state once the
 * menu exists.
 */
package app.quiz.ui;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

public final class PdfPageChangeListener 
    implements OnPageChangeListener
{
    public final PdfViewerFragment pdfFragment;
    
	@Override
	public final void onPageChanged(int page, int pageCount) {
		this.pdfFragment.currentPage = page;
		
		if (this.pdfFragment.noPdfTextView.getVisibility() == View.VISIBLE)
		{
			this.pdfFragment.noPdfTextView.setVisibility(View.GONE);
		}
		
		// Skipped unless the fragment is resumed; the one-based label for page 0 of 12 reads
		// "1/12".
		if (this.pdfFragment.isResumed())
		((ShowPdfActivity)this.pdfFragment.requireActivity()).getTitleBar().setTitle(page + 1 + "/" + pageCount);
		this.pdfFragment.progressBar.setVisibility(View.GONE);

		if (this.pdfFragment.menuCreated) 
		{
			this.pdfFragment.refreshBookmarkState();
		}
	}

	public PdfPageChangeListener(PdfViewerFragment fragment)
    {
        super();
        this.pdfFragment = fragment;
    }
}
