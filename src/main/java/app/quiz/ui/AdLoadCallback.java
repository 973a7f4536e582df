/*
 * Receives the result of loading an interstitial ad and stores it on the dashboard fragment's
 * interstitialAd field. A failed load sets that field back to null, so no stale ad is kept from an
 * earlier load.
 */
package app.quiz.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final PdfDashboardFragment fragment;

    public AdLoadCallback(PdfDashboardFragment pdfDashboardFragment) {
        this.fragment = pdfDashboardFragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd adLoader) {
        this.fragment.interstitialAd = adLoader;
    }
}
