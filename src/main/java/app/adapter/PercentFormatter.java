package app.adapter;

import androidx.annotation.NonNull;

import renralio.edumagzine.com.ActivePassiveMCQ.widget.CircleTimer;

/**
 * Fixes the circle's text to a precomputed percentage.
 */
public final class PercentFormatter implements CircleTimer.ProgressTextAdapter {
    public final int percent;

    public PercentFormatter(int percent) {
        this.percent = percent;
    }

    // Always shows the fixed percentage, whatever value the timer passes in
    @NonNull
    @Override
    public String format(double value) {
        return this.percent + "%";
    }
}
