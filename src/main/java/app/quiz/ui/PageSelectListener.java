/*
 * Click on a title in the bottom-sheet list: jumps the PDF to that page without animation and
 * closes the sheet.
 */
package app.quiz.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.BottomTitleAdapter;
import app.model.BottomTitle;

public final class PageSelectListener
implements BottomTitleAdapter.TitleClickListener
{
    public final PdfTabsFragment fragment;
    public final BottomSheetDialog dialog;

	@Override
	public final void onTitleClick(BottomTitle bottomTitle) {
		// Titles hold one-based pages and the viewer takes a zero-based index, so page 5 jumps to
		// index 4.
		this.fragment.pdfView.jumpTo(bottomTitle.page - 1, false);
		this.dialog.dismiss();
	}

	public PageSelectListener(PdfTabsFragment fragment, BottomSheetDialog dialog)
    {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
