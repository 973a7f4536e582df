/*
 * Uses seek bar progress as the drawing stroke width and mirrors it as the radius of the width
 * preview circle. Touch start and stop do nothing.
 */
package app.quiz.ui;

import android.widget.SeekBar;

import com.divyanshu.draw.widget.DrawView;

public final class StrokeWidthListener2 implements SeekBar.OnSeekBarChangeListener {
    public final PdfTabsFragment fragment;

    public StrokeWidthListener2(PdfTabsFragment pdfTabsFragment) {
        this.fragment = pdfTabsFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DrawView drawView = fragment.drawView;
        // The int is widened to float, so progress 12 gives a width and a radius of 12.0.
        float width = progress;
        drawView.setStrokeWidth(width);
        fragment.widthCircleView.setCircleRadius(width);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
