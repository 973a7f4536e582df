/*
 * Stores the result of an interstitial ad load on the sub category activity: the loaded ad on
 * success and null on failure. The activity can then check adManager before trying to show an ad.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

public final class FullScreenAdCallback extends InterstitialAdLoadCallback {
    public final SubCategoryActivity activity;

    public FullScreenAdCallback(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Setting this to null after a failed reload stops an ad that was already used from being
        // shown again.
        activity.adManager = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        activity.adManager = ad;
    }
}
