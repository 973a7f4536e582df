package app.quiz.ui;

import android.view.View;

/**
 * A long press on the eraser of the second PDF tab clears the whole drawing and hides the tools.
 */
public final class EraserLongClickListener implements View.OnLongClickListener {
    public final PdfTabsFragment fragment;

    public EraserLongClickListener(PdfTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.drawView.clearCanvas();
        this.fragment.animateLayoutSlide(this.fragment.drawToolsLayout, Boolean.FALSE);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
