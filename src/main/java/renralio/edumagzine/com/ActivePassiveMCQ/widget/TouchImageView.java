/*
 * Zooms and pans an image through its own Matrix, which onDraw applies to the canvas before the
 * image is drawn. Every touch goes to a ScaleGestureDetector and a GestureDetector. A pinch scales
 * the matrix around the focus point, a scroll translates it, and a double tap resets it. After
 * each scale or scroll, keepInside pulls the translation back so the image edges stay outside the
 * view. The field scale mirrors the matrix's scale and must change together with it.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom with two fingers (up to 4x) and pan while zoomed; a double tap
 * returns to the whole image and a single tap is a click.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the ratio from the current scale to the clamped target, so scale
                // lands exactly on the limit: at 3.5 a pinch of 1.5 aims for 5.25, which clamps to
                // 4, giving a factor of about 1.14.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old position minus the new one, so negating it moves the
                // content with the finger.
                zoom.postTranslate(-distanceX, -distanceY);
                keepInside();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                zoom.reset();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    // The zoomed view always covers the whole view: no empty edge can be dragged in.
    private void keepInside() {
        float[] values = new float[9];
        zoom.getValues(values);
        // The x translation may range over [width*(1-scale), 0]: with width 400 and scale 2, -500
        // gets dx +100. At scale 1 both bounds are 0, so panning is undone.
        float dx = Math.max(getWidth() * (1 - scale), Math.min(0, values[Matrix.MTRANS_X])) - values[Matrix.MTRANS_X];
        float dy = Math.max(getHeight() * (1 - scale), Math.min(0, values[Matrix.MTRANS_Y])) - values[Matrix.MTRANS_Y];
        zoom.postTranslate(dx, dy);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the zoom matrix from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
