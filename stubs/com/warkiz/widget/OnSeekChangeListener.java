package com.warkiz.widget;

/**
 * Stand-in for the IndicatorSeekBar library's listener (not served): told of each progress change
 * and of the start and end of a drag.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
