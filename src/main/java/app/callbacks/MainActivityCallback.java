package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Interstitial load listener for the main screen, the twin of MainAdLoadCallback. A failure is
 * only logged and a loaded ad is dropped, so nothing is ever shown.
 */
public final class MainActivityCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    /**
     * The activity is only held here; neither callback reads it.
     */
    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only the fact of a failure is logged; the error itself is not read.
        Log.e("LoadAdError", "onAdFailedToLoad");
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The loaded ad is not used.
    }
}
