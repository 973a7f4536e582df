package app.quiz.ui;

import app.adapter.BottomTitleAdapter;
import app.model.BottomTitle;

/**
 * Jumps the PDF to the tapped title's page and closes the sheet.
 */
public final class PageSelectListener
implements BottomTitleAdapter.TitleClickListener
{
    public final PdfTabsFragment fragment;
    public final com.google.android.material.bottomsheet.b_2 dialog;

	@Override
	public final void onTitleClick(BottomTitle bottomTitle) {
		// Titles hold one-based page numbers; the viewer wants zero-based ones.
		this.fragment.pdfView.n(bottomTitle.pageNumber - 1, false);
		this.dialog.dismiss();
	}

	public PageSelectListener(PdfTabsFragment fragment, com.google.android.material.bottomsheet.b_2 dialog)
    {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
