/*
 * Click listener shared by several screens, where clickType chooses both the action and the
 * fragment cast. Type 0 undoes the last stroke on a PdfViewerFragment and calls slideLayout with
 * FALSE on its drawing tools. Type 1 opens the subcategory spinner on a SelfChallengeFragment. Any
 * other value opens CategoryFragment2's subcategory spinner.
 */
package app.quiz.ui;

import android.view.View;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int clickType;
    public final androidx.fragment.app.Fragment fragment;

    public ButtonClickHandler(int clickType, androidx.fragment.app.Fragment fragment) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment passed to the constructor has to match clickType. A mismatch throws
        // ClassCastException at the cast.
        switch (this.clickType) {
            case 0:
                PdfViewerFragment pdfViewerFragment = (PdfViewerFragment) this.fragment;
                pdfViewerFragment.drawView.undo();
                pdfViewerFragment.slideLayout(pdfViewerFragment.drawToolsLayout, Boolean.FALSE);
                return;
            case 1:
                ((SelfChallengeFragment) this.fragment).subCategorySpinner.performClick();
                return;
            default:
                ((CategoryFragment2) this.fragment).subCateSpinner.performClick();
                return;
        }
    }
}
