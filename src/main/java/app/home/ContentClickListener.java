package app.home;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.adapter.ContentAdapter;
import app.model.CategoryItem2;
import app.quiz.ui.PdfDashboardFragment;
import app.quiz.ui.PdfOpener;
import app.quiz.ui.SubCategoryOpener;

/**
 * A tapped study-material row: rows with tabs open the reader (PdfOpener), the others their
 * chapter list (SubCategoryOpener). The preloaded interstitial is shown first when there is one;
 * without it the row opens at once.
 */
public final class ContentClickListener implements ContentAdapter.ContentListener {
    public final PdfDashboardFragment fragment;

    public ContentClickListener(PdfDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(CategoryItem2 item) {
        // One callback object either follows the ad or runs directly, so both paths open the row
        // the same way.
        FullScreenContentCallback opener = item.tabs != null ? new PdfOpener(fragment, item) : new SubCategoryOpener(fragment, item);
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.setFullScreenContentCallback(opener);
            fragment.interstitialAd.show(fragment.requireActivity());
        } else {
            // Calling the dismissal callback directly opens the row as if an ad had just closed.
            opener.onAdDismissedFullScreenContent();
        }
    }
}
