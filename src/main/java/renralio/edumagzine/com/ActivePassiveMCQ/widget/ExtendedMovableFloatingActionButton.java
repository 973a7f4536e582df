package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * An extended floating action button (icon and text) the user can drag; a touch that does not
 * move is a click.
 */
public class ExtendedMovableFloatingActionButton extends ExtendedFloatingActionButton {

    public ExtendedMovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the same drag behaviour as MovableFloatingActionButton; a View keeps one touch
        // listener, so a later setOnTouchListener call ends the dragging.
        setOnTouchListener(new MovableFloatingActionButton.DragListener());
    }
}
