/*
 * Draws a progress ring from a current value and a maximum. Every setter only changes a paint or a
 * value and then calls invalidate. onDraw recomputes all geometry from the view's size and padding
 * on each draw, so no size handling is needed elsewhere. The label comes from the
 * ProgressTextAdapter when one is set, given the raw current value. Otherwise it is the rounded
 * percent of the clamped fraction.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * A ring that shows a progress: a filled circle, the ring behind, the progress arc from the top
 * clockwise with a dot at its end, and a label in the middle. The label is the percent of the
 * maximum, unless a ProgressTextAdapter gives another text for the current value.
 */
public class CircleTimer extends View {
    /**
     * Used for both the ring and the dot, converted to pixels by dpToPx.
     */
    public static final int DEFAULT_STROKE_WIDTH_DP = 8;

    /** Gives the label for the current value. */
    public interface ProgressTextAdapter {
        String format(double currentProgress);
    }

    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * With the default maximum of 100, the current value reads directly as a percent.
     */
    private double maxProgress = 100;
    private double currentProgress;
    private ProgressTextAdapter textAdapter;

    public CircleTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the arc rounded ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // drawPoint paints a dot as wide as the stroke, and the round cap makes it a circle rather
        // than a square.
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        backgroundPaint.setColor(Color.LTGRAY);
        setProgressColor(ContextCompat.getColor(context, R.color.colorAccent));
        setDotColor(ContextCompat.getColor(context, R.color.colorAccent));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dpToPx(16));
        setProgressStrokeWidthDp(DEFAULT_STROKE_WIDTH_DP);
        setDotWidthDp(DEFAULT_STROKE_WIDTH_DP);
    }

    /**
     * Values are not checked here; onDraw clamps them. A max of 0 or below draws an empty ring and
     * "0%".
     */
    public void setProgress(double current, double max) {
        maxProgress = max;
        currentProgress = current;
        invalidate();
    }

    public void setMaxProgress(double max) {
        setProgress(currentProgress, max);
    }

    public void setCurrentProgress(double current) {
        setProgress(current, maxProgress);
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        textAdapter = adapter;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setCircleBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgressStrokeWidthDp(int dp) {
        progressPaint.setStrokeWidth(dpToPx(dp));
        backgroundPaint.setStrokeWidth(dpToPx(dp));
        invalidate();
    }

    public void setDotWidthDp(int dp) {
        dotPaint.setStrokeWidth(dpToPx(dp));
        invalidate();
    }

    /**
     * For example, at density 2.75 the 8 dp default becomes 22 px. Math.round keeps whole pixels.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of the wider stroke is pulled in so neither the ring nor the dot is clipped at the
        // edge. For a 200 by 200 view with no padding and 22 px strokes, the radius is 100 - 11 =
        // 89.
        float inset = Math.max(progressPaint.getStrokeWidth(), dotPaint.getStrokeWidth()) / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2 - inset;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The fill and the ring share one radius. The ring's stroke is centred on that radius, so
        // half of it lies over the fill's edge.
        canvas.drawCircle(cx, cy, radius, circlePaint);
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        // For example, 30 of 120 gives 0.25, and 150 of 120 is clamped to 1.
        double fraction = maxProgress > 0 ? Math.max(0, Math.min(1, currentProgress / maxProgress)) : 0;
        float sweep = (float) (360 * fraction);
        // -90 starts the arc at the top, and a positive sweep runs clockwise. A fraction of 0.25
        // gives a sweep of 90 and ends the arc at three o'clock.
        canvas.drawArc(bounds, -90, sweep, false, progressPaint);
        // Turns the arc's end into canvas coordinates. A sweep of 90 gives angle 0 and a point at
        // (cx + radius, cy), the end of that quarter arc.
        double angle = Math.toRadians(sweep - 90);
        canvas.drawPoint(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dotPaint);
        // Without an adapter, 0.25 becomes "25%". The adapter receives the unclamped current
        // value.
        String text = textAdapter != null ? textAdapter.format(currentProgress) : Math.round(100 * fraction) + "%";
        // Centred horizontally by the measured width. Because ascent is negative, subtracting half
        // of descent plus ascent moves the baseline so the glyphs' vertical midpoint sits on cy.
        canvas.drawText(text, cx - textPaint.measureText(text) / 2, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
