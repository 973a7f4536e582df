/*
 * Applies the opacity seek bar's position to the drawing view and to the opacity preview circle,
 * so both follow the thumb as it moves.
 */
package app.quiz.ui;

import android.widget.SeekBar;

public final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfViewerFragment fragment;

    public AlphaSeekListener(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress value goes unchanged to both views as their alpha. This happens whether
        // the user or the code moved the bar.
        this.fragment.drawView.setAlpha(progress);
        this.fragment.opacityCircleView.setAlpha(progress);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
