/*
 * Passes the width seek bar's progress to the drawing view's stroke width and to the preview
 * circle's radius as the thumb moves.
 */
package app.quiz.ui;

import android.widget.SeekBar;

public final class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfViewerFragment fragment;

    public StrokeWidthListener(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The int progress is widened to float and used unchanged for both. For example, progress
        // 12 gives a stroke width of 12 and a circle radius of 12, in whatever units those views
        // use.
        float width = progress;
        this.fragment.drawView.setStrokeWidth(width);
        this.fragment.widthCircleView.setCircleRadius(width);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
