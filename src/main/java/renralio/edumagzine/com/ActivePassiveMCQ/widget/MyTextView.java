package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * The app's text view for regular text (list numbers and subtitles).
 */
public class MyTextView extends MaterialTextView {

    /**
     * Adds nothing to MaterialTextView; layout inflation calls this two-argument constructor.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
