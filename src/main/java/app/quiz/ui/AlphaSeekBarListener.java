/*
 * Passes each seek bar position straight to the tab fragment's drawing view and opacity preview
 * circle as alpha, so both stay in step.
 */
package app.quiz.ui;

import android.widget.SeekBar;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfTabsFragment fragment;

    public AlphaSeekBarListener(PdfTabsFragment pdfTabsFragment) {
        this.fragment = pdfTabsFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is used as is, whether the user or code moved the bar.
        fragment.drawView.setAlpha(progress);
        fragment.opacityCircleView.setAlpha(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
