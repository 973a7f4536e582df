package app.quiz.ui;

import android.view.View;

/**
 * Flips the draw view's eraser state, keeps currentOptions.eraserMode in step with it, mirrors it on the eraser button, then
 * closes the tools panel.
 */
public final class DrawToggleListener implements View.OnClickListener {
    public final PdfTabsFragment fragment;

    @Override
    public void onClick(View view) {
        boolean toggled = !fragment.drawView.eraserMode;
        fragment.drawView.eraserMode = toggled;
        fragment.drawView.currentOptions.eraserMode = toggled;
        // Redraws so the new state shows at once.
        fragment.drawView.invalidate();
        fragment.eraserButton.setSelected(fragment.drawView.eraserMode);
        fragment.animateLayoutSlide(fragment.drawToolsLayout, false);
    }

    public DrawToggleListener(PdfTabsFragment fragment) {
        this.fragment = fragment;
    }
}
