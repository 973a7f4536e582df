package com.warkiz.widget;

/**
 * Stand-in for the IndicatorSeekBar library's change report (not served): the bar, its progress
 * and whether the user moved it.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
