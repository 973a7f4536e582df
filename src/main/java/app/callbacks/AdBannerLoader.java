/*
 * Builds an adaptive banner ad for the sub category screen when run, putting a new ad view into
 * the activity's ad container and then sizing and loading it. The width is measured in pixels,
 * converted to density-independent units and passed to the ads library, which picks an anchored
 * banner height for the current orientation.
 */
package app.callbacks;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

public final class AdBannerLoader implements Runnable {
    public final SubCategoryActivity activity;

    public AdBannerLoader(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseAdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.Banner));

        // Clearing the container first means running this again replaces the old banner instead of
        // stacking a second one.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = activity.adContainer.getWidth();

        // Fall back to the screen width while the container is not laid out yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density and truncating, e.g. 1080 px at density
        // 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        // The size has to be set before loadAd is called.
        adView.setAdSize(adSize);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }
}
