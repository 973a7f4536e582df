package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * The app's bold text view (titles and the number badges).
 */
public class MyBoldTextView extends MaterialTextView {

    public MyBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the family the XML or theme set and only adds bold.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
