package app.quiz.ui;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.images.NativeAdHolder;

/**
 * Shows the exit dialog's native ad: the home screen keeps only the latest ad (the one it replaces
 * is destroyed), and the ad view is bound and put into the dialog's placeholder.
 */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final HomeFragment homeFragment;
    public final NativeAdView adView;
    public final FrameLayout frameLayout;

    public NativeAdBinder(HomeFragment homeFragment, NativeAdView adView, FrameLayout frameLayout) {
        this.homeFragment = homeFragment;
        this.adView = adView;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The replaced ad is destroyed before its reference is overwritten; after that it could no
        // longer be released.
        if (homeFragment.nativeAd != null) {
            homeFragment.nativeAd.destroy();
        }
        homeFragment.nativeAd = nativeAd;
        // adView is both the view that is bound and the layout put into the frame.
        new NativeAdHolder(adView, frameLayout, adView).onNativeAdLoaded(nativeAd);
    }
}
