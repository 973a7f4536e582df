/*
 * Click listener shared by several screens, keyed by clickType. Type 0 slides the drawing tools of
 * a PdfViewerFragment and switches them to the colour palette. Type 1 opens
 * SelfChallengeFragment's category spinner. Any other value opens CategoryFragment2's category
 * spinner.
 */
package app.quiz.ui;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int clickType;
    public final androidx.fragment.app.Fragment fragment;

    public ClickHandler(int clickType, androidx.fragment.app.Fragment fragment) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                PdfViewerFragment pdfViewerFragment = (PdfViewerFragment) this.fragment;
                // The panel's translationY serves as its state. At 56dp, slideLayout is called
                // with TRUE. At 0dp with the palette already showing, it is called with FALSE.
                // Exact float equality is used, so a value caught mid-animation matches neither
                // case and triggers no slide.
                if (pdfViewerFragment.drawToolsLayout.getTranslationY() == pdfViewerFragment.dpToPx(56.0f)) {
                    pdfViewerFragment.slideLayout(pdfViewerFragment.drawToolsLayout, Boolean.TRUE);
                } else if (pdfViewerFragment.drawToolsLayout.getTranslationY() == pdfViewerFragment.dpToPx(0.0f) && pdfViewerFragment.colorPalette.getVisibility() == View.VISIBLE) {
                    pdfViewerFragment.slideLayout(pdfViewerFragment.drawToolsLayout, Boolean.FALSE);
                }
                // Whatever the slide did, the width and opacity controls are hidden and the
                // palette is shown, so only one tool group is visible.
                pdfViewerFragment.widthCircleView.setVisibility(View.GONE);
                pdfViewerFragment.opacityCircleView.setVisibility(View.GONE);
                pdfViewerFragment.widthSeekBar.setVisibility(View.GONE);
                pdfViewerFragment.opacitySeekBar.setVisibility(View.GONE);
                pdfViewerFragment.colorPalette.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((SelfChallengeFragment) this.fragment).categorySpinner.performClick();
                return;
            default:
                ((CategoryFragment2) this.fragment).cateSpinner.performClick();
                return;
        }
    }
}
