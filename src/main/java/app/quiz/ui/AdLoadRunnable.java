package app.quiz.ui;

import app.images.PdfHelper;

/**
 * Posted to the fragment's native-ad frame: requests a native ad into it.
 */
public final class AdLoadRunnable implements Runnable {
    public final SingleLineCategoryFragment fragment;

    public AdLoadRunnable(SingleLineCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Throws if the fragment is detached by the time this posted task runs.
        PdfHelper.addNativeAd(fragment.requireActivity(), fragment.adFrameLayout);
    }
}
