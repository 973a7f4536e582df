/*
 * Tests of the drawing tools over the reader's first tab. Each check renders the DrawView into a
 * bitmap and reads one pixel. stroke sends down, move and up touch events along a horizontal line
 * at height y, from x 10 to 90. pixel samples point (50, 40), so a stroke at y 40 crosses the
 * sampled point. The test draws a black stroke, then undoes and redoes it. It clears the canvas
 * with a long click on the eraser and undoes the clear. Finally it erases the stroke in eraser
 * mode. Native graphics mode lets the drawing produce actual pixels.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.divyanshu.draw.widget.DrawView;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

/** Job 30: the eraser, undo, redo and clear buttons of the drawing tools act on what was drawn; a cleared canvas comes back on undo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfDrawingToolsTest {
    @After
    public void tearDown() throws Exception {
        PdfScreens.reset();
    }

    @Test
    public void job30_eraserUndoRedoAndClear() {
        ShowPdfActivity reader = PdfReaderTest.notes();
        PdfViewerFragment viewer = PdfScreens.tab(reader, PdfViewerFragment.class);
        PdfScreens.menu(reader, R.id.draw_over_pdf);
        DrawView canvas = viewer.drawView;
        // The canvas is laid out at 100 by 100 to match the bitmap that pixel draws it into.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 100, 100);
        viewer.blackColor.performClick();
        stroke(canvas, 40);
        assertEquals(Color.BLACK, pixel(canvas));
        viewer.undo.performClick();
        assertEquals(Color.TRANSPARENT, pixel(canvas));
        viewer.redo.performClick();
        assertEquals(Color.BLACK, pixel(canvas));
        // A long click on the eraser must clear the canvas, and the undo after it must bring the
        // stroke back.
        viewer.eraser.performLongClick();
        assertEquals(Color.TRANSPARENT, pixel(canvas));
        viewer.undo.performClick();
        assertEquals(Color.BLACK, pixel(canvas));

        // A short click instead switches eraser mode on and selects the button. A stroke over the
        // same line then leaves the sampled pixel transparent.
        viewer.eraser.performClick();
        assertTrue(canvas.eraserMode);
        assertTrue(viewer.eraser.isSelected());
        stroke(canvas, 40);
        assertEquals(Color.TRANSPARENT, pixel(canvas));
    }

    private static void stroke(View view, float y) {
        // All three events share the down time t and are spaced 10 ms apart, with meta state 0.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, y, 0));
    }

    private static int pixel(View view) {
        // A new ARGB_8888 bitmap starts fully transparent, so a blank canvas reads as
        // Color.TRANSPARENT at the sample point.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 40);
    }
}
