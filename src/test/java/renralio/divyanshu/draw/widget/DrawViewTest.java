package renralio.divyanshu.draw.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawViewTest {

    /** Strokes drawn by touch can be undone and redone; clear can be undone; a new stroke drops the redo. */
    @Test
    public void undoRedoAndClear() {
        DrawView view = new DrawView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.setColor(Color.RED);
        view.setStrokeWidth(6f);
        stroke(view, 20);
        view.setColor(Color.BLUE);
        stroke(view, 60);
        assertEquals(Color.RED, pixel(view, 20));
        assertEquals(Color.BLUE, pixel(view, 60));

        view.undo();
        assertEquals(Color.RED, pixel(view, 20));
        assertEquals(Color.TRANSPARENT, pixel(view, 60));
        view.redo();
        assertEquals(Color.BLUE, pixel(view, 60));

        view.clearCanvas();
        assertEquals(Color.TRANSPARENT, pixel(view, 20));
        view.undo();
        assertEquals(Color.RED, pixel(view, 20));
        assertEquals(Color.BLUE, pixel(view, 60));

        // the eraser wipes what is under its stroke
        view.eraserMode = true;
        view.currentOptions.eraserMode = true;
        stroke(view, 20);
        assertEquals(Color.TRANSPARENT, pixel(view, 20));

        view.undo();
        view.undo();
        stroke(view, 80);
        view.redo();
        assertEquals(Color.TRANSPARENT, pixel(view, 60));
    }

    private static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, y, 0));
    }

    private static int pixel(View view, int y) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, y);
    }
}
