package app.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: the support action bar is its title bar.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Returns null when the activity's theme gives it no action bar.
     */
    public ActionBar getTitleBar() {
        return getSupportActionBar();
    }
}
