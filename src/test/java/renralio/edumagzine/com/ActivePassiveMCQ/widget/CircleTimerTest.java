package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import app.adapter.PercentFormatter;

/**
 * LEGACY graphics keep ShadowCanvas recording draw calls, which getDrawnArc and getDrawnTextEvent
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CircleTimerTest {

    /** The ring shows the share of the maximum: the arc's sweep and the percent label, or the adapter's text. */
    @Test
    public void ringAndLabelShowThePercentOfTheMaximum() {
        CircleTimer timer = new CircleTimer(RuntimeEnvironment.getApplication(), null);
        timer.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        timer.layout(0, 0, 200, 200);
        // ResultActivity: time taken out of the challenge time, both in milliseconds
        timer.setMaxProgress(60000);
        timer.setCurrentProgress(15000);
        ShadowCanvas canvas = draw(timer);
        // 15000 of 60000 is 25%, and 25% of 360° is a 90° sweep.
        assertEquals(90f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals("25%", canvas.getDrawnTextEvent(0).text);

        // a value past the maximum fills the ring and no more
        timer.setProgress(150, 100);
        canvas = draw(timer);
        // 150 of 100 would be 540°, but the sweep stops at 360.
        assertEquals(360f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals("100%", canvas.getDrawnTextEvent(0).text);

        // the progress list: the stored percent is the label, the value draws the arc
        timer.setProgressTextAdapter(new PercentFormatter(33));
        timer.setProgress(50, 100.0);
        canvas = draw(timer);
        // 50 of 100 draws 180°, while the label comes from the adapter's 33, not from 50.
        assertEquals(180f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals("33%", canvas.getDrawnTextEvent(0).text);
    }

    private static ShadowCanvas draw(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // A fresh canvas is used each time, so index 0 is this draw's first arc and text.
        view.draw(canvas);
        return shadowOf(canvas);
    }
}
