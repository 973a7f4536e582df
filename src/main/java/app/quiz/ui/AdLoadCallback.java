package app.quiz.ui;

import app.ads.AdLoader;
import app.ads.AdLoaderCallback;
import app.ads.LoadAdError;

/**
 * Stores the loaded interstitial on the dashboard, or clears it on failure so callers see null
 * rather than a stale ad.
 */
public final class AdLoadCallback extends AdLoaderCallback {
    public final PdfDashboardFragment fragment;

    public AdLoadCallback(PdfDashboardFragment pdfDashboardFragment) {
        this.fragment = pdfDashboardFragment;
    }

    @Override // app.ads.AdLoaderCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.fragment.interstitialAd = null;
    }

    @Override // app.ads.AdLoaderCallback
    public final void onAdLoaded(Object obj) {
        // The loader passes the ad as Object; it is assumed to be an AdLoader.
        AdLoader adLoader = (AdLoader) obj;
        this.fragment.interstitialAd = adLoader;
    }
}
