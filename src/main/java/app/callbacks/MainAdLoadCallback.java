package app.callbacks;

import android.util.Log;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Ad load listener for the main screen. A failure is only logged and a loaded ad is dropped, so
 * nothing is ever shown.
 */
public final class MainAdLoadCallback extends z3.b_2 {
    public final MainActivity activity;

    public MainAdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(p3.j_2 error) {
        Log.e("LoadAdError", "onAdFailedToLoad");
    }

    @Override
    public final void d(Object ad) {
        // The loaded ad is not used.
    }
}
