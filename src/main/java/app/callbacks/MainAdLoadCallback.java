/*
 * Receives the result of loading a rewarded interstitial ad for the main activity. A failure is
 * only logged with a fixed message, and the error object itself is not written out.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public final class MainAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainAdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only the fixed message is logged; the error's code and message in error are dropped.
        Log.e("LoadAdError", "onAdFailedToLoad");
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        // The loaded ad is not used.
    }
}
