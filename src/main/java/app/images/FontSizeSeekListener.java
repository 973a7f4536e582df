package app.images;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * Text size seek bar of the theory question screen: shows the chosen size in the number field and
 * stores it as "fontSizePref" in the default preferences.
 */
public final class FontSizeSeekListener implements OnSeekChangeListener {
    public final EditText sizeText;
    public final SharedPreferences preferences;

    public FontSizeSeekListener(EditText sizeText, SharedPreferences preferences) {
        this.sizeText = sizeText;
        this.preferences = preferences;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // progress is the bar's whole-number value; 18 is shown and stored as "18".
        String size = String.valueOf(seekParams.progress);
        // Setting the text also resizes the question and answer through the field's watcher.
        sizeText.setText(size);
        // The cursor goes after the new text so typing continues from the end.
        sizeText.setSelection(size.length());
        // Stored as a string, so readers must parse it; apply writes in the background.
        preferences.edit().putString("fontSizePref", size).apply();
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
