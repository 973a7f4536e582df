/*
 * Handles a click on a bottom sheet title: it moves the fragment's PDF view to that title's page,
 * then closes the sheet.
 */
package app.quiz.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.BottomTitleAdapter;
import app.model.BottomTitle;

public final class PageSelectListener2 implements BottomTitleAdapter.TitleClickListener {
    public final PdfViewerFragment fragment;
    public final BottomSheetDialog dialog;

    // titles count pages from 1, the viewer from 0
    @Override
    public final void onTitleClick(BottomTitle title) {
        // For example, a title on page 5 jumps to index 4.
        fragment.pdfView.jumpTo(title.page - 1, false);
        dialog.dismiss();
    }

    public PageSelectListener2(PdfViewerFragment pdfViewerFragment, BottomSheetDialog dialog) {
        this.fragment = pdfViewerFragment;
        this.dialog = dialog;
    }
}
