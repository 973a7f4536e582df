package com.divyanshu.draw.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the Draw library's DrawView (not served): a transparent canvas the user draws
 * strokes on with a colour, width and opacity; undo, redo and clear. In eraser mode a stroke
 * wipes what was drawn below it.
 */
public class DrawView extends View {

    /** The paint of one stroke. */
    public static class Options {
        public int color = Color.BLACK;
        public float strokeWidth = 8f;
        public int alpha = 255;
        public boolean eraserMode;

        Options copy() {
            Options options = new Options();
            options.color = color;
            options.strokeWidth = strokeWidth;
            options.alpha = alpha;
            options.eraserMode = eraserMode;
            return options;
        }
    }

    public boolean eraserMode;
    public final Options currentOptions = new Options();
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Options> pathOptions = new ArrayList<>();
    private final ArrayList<Path> undonePaths = new ArrayList<>();
    private final ArrayList<Options> undoneOptions = new ArrayList<>();
    private final ArrayList<Path> clearedPaths = new ArrayList<>();
    private final ArrayList<Options> clearedOptions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private float lastX, lastY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        currentOptions.color = color;
    }

    public void setStrokeWidth(float width) {
        currentOptions.strokeWidth = width;
    }

    /** Opacity in percent, 0 to 100. */
    public void setAlpha(int percent) {
        currentOptions.alpha = percent * 255 / 100;
    }

    /** Takes back the last stroke, or brings back a cleared drawing. */
    public void undo() {
        if (paths.isEmpty() && !clearedPaths.isEmpty()) {
            paths.addAll(clearedPaths);
            pathOptions.addAll(clearedOptions);
            clearedPaths.clear();
            clearedOptions.clear();
        } else if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undoneOptions.add(pathOptions.remove(pathOptions.size() - 1));
        }
        invalidate();
    }

    /** Puts back the last stroke taken back by undo. */
    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            pathOptions.add(undoneOptions.remove(undoneOptions.size() - 1));
            invalidate();
        }
    }

    /** Removes the whole drawing; an undo right after brings it back. */
    public void clearCanvas() {
        clearedPaths.clear();
        clearedOptions.clear();
        clearedPaths.addAll(paths);
        clearedOptions.addAll(pathOptions);
        paths.clear();
        pathOptions.clear();
        path.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), applyPaint(pathOptions.get(i)));
        }
        canvas.drawPath(path, applyPaint(currentOptions));
        canvas.restoreToCount(layer);
    }

    private Paint applyPaint(Options options) {
        paint.setColor(options.color);
        paint.setAlpha(options.eraserMode ? 255 : options.alpha);
        paint.setStrokeWidth(options.strokeWidth);
        paint.setXfermode(options.eraserMode ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        return paint;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                paths.add(path);
                pathOptions.add(currentOptions.copy());
                undonePaths.clear();
                undoneOptions.clear();
                path = new Path();
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
