/*
 * Long-press handler that clears the whole drawing canvas and calls slideLayout with FALSE on the
 * drawing tools. Returning true consumes the long press, so no click follows it.
 */
package app.quiz.ui;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final PdfViewerFragment fragment;

    public LongClickListener(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.fragment.drawView.clearCanvas();
        this.fragment.slideLayout(this.fragment.drawToolsLayout, Boolean.FALSE);
        return true;
    }
}
