package app.quiz.ui;

import android.widget.FrameLayout;

import app.images.PdfHelper;

/**
 * Posted to the banner container, so the banner is sized to the container's laid-out width.
 */
public final class AdLayoutRunnable implements Runnable {
    public final SingleLineCategoryFragment fragment;
    public final FrameLayout adContainer;

    public AdLayoutRunnable(SingleLineCategoryFragment fragment, FrameLayout adContainer) {
        this.fragment = fragment;
        this.adContainer = adContainer;
    }

    @Override
    public final void run() {
        // requireActivity throws if the fragment was detached before this posted task runs.
        PdfHelper.addBannerAd(fragment.requireActivity(), adContainer);
    }
}
