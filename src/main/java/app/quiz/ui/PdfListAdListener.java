/*
 * Reacts to ad load failures for a PdfListFragment: once the fragment's ad loader has no load
 * still running, it has the fragment insert its ads.
 */
package app.quiz.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class PdfListAdListener extends AdListener {
    public final PdfListFragment fragment;

    public PdfListAdListener(PdfListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (!fragment.adLoader.isLoading()) {
            fragment.insertAds();
        }
    }
}
