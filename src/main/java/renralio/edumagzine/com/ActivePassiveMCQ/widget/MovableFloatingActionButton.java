/*
 * Makes a floating action button draggable. The constructor attaches a DragListener, which works
 * in three steps. On ACTION_DOWN it stores the finger's start point and its offset from the view.
 * On each ACTION_MOVE it places the view at finger plus offset, kept inside the parent. On
 * ACTION_UP it calls performClick if the finger moved less than the tolerance. The listener's
 * fields hold one gesture's state, so DOWN must come before MOVE and UP.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag around its parent; a touch that does not move is a
 * click.
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new DragListener());
    }

    /**
     * Moves the touched view with the finger, kept inside its parent's bounds less its margins.
     * Shared with ExtendedMovableFloatingActionButton.
     */
    static final class DragListener implements View.OnTouchListener {
        private static final float CLICK_DRAG_TOLERANCE = 10f;
        private float downRawX, downRawY, dX, dY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    // The offset is the view position minus the raw finger position, so the same
                    // point of the view stays under the finger: view x 100 and finger 150 give dX
                    // -50, and a move to 200 puts the view at 150.
                    dX = view.getX() - downRawX;
                    dY = view.getY() - downRawY;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    View parent = (View) view.getParent();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Clamps x to [leftMargin, parentWidth - viewWidth - rightMargin]; with parent
                    // 1000, view 100 and margins 16 that is [16, 884].
                    float newX = Math.max(params.leftMargin, Math.min(parent.getWidth() - view.getWidth() - params.rightMargin, event.getRawX() + dX));
                    float newY = Math.max(params.topMargin, Math.min(parent.getHeight() - view.getHeight() - params.bottomMargin, event.getRawY() + dY));
                    view.animate().x(newX).y(newY).setDuration(0).start();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Each axis is tested on its own in raw pixels; a longer drag still returns
                    // true but gives no click.
                    if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE) {
                        return view.performClick();
                    }
                    return true;
                default:
                    // Other actions, such as ACTION_CANCEL, are left unconsumed.
                    return false;
            }
        }
    }
}
