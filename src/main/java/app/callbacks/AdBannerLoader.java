package app.callbacks;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdView;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

/**
 * Builds an adaptive banner sized to the container width. It runs as a Runnable so it can be
 * posted after layout.
 */
public final class AdBannerLoader implements Runnable {
    public final SubCategoryActivity activity;

    public AdBannerLoader(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        p3.h_2 adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.Banner));

        // Any earlier banner is removed first, so repeated runs keep only one ad view.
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

        // The ad size is given in dp. For example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        p3.f_2 adSize = p3.f_2.a(activity, adWidth);

        adView.setAdSize(adSize);

        p3.e_2.a_2 builder = new p3.e_2.a_2();
        p3.e_2 adRequest = new p3.e_2(builder);
        adView.a(adRequest);
    }
}
