/*
 * Shows a native ad once the loader delivers it: the asset views inside adView are found by id and
 * registered, each is filled from the ad or hidden when the ad lacks that asset, the ad is
 * attached to adView, and adLayout then becomes the frame's only child. The three views are fixed
 * at construction, so each load through this holder reuses the same views.
 */
package app.images;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Binds a loaded native ad into its NativeAdView and puts the ad layout into the frame, replacing
 * whatever the frame showed before.
 */
public final class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView adView;
    public final FrameLayout frameLayout;
    public final View adLayout;

    public NativeAdHolder(NativeAdView adView, FrameLayout frameLayout, View adLayout) {
        this.adView = adView;
        this.frameLayout = frameLayout;
        this.adLayout = adLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Asset views are registered before setNativeAd, which is called last.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body, call to action or rating is hidden with INVISIBLE, which keeps its space
        // so the layout does not shift; a missing icon uses GONE and gives its space up.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        // Clearing first lets a repeat load put adLayout back even when the frame already holds
        // it, since a view that still has a parent cannot be added again.
        frameLayout.removeAllViews();
        frameLayout.addView(adLayout);
    }
}
