package app.quiz.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.bookmark.db.PdfRecord;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Fills the PDF file list from the database, then requests native ads for it. Each loaded ad is
 * kept; once loading ends (PdfListAdListener on a failed load) insertAds mixes them into the list.
 */
public final class NativeAdsLoader implements Observer<List<PdfRecord>>, NativeAd.OnNativeAdLoadedListener {
    public final PdfListFragment fragment;

    public NativeAdsLoader(PdfListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<PdfRecord> records) {
        // Every database change replaces the whole list, so the rows shown always match the latest
        // result. An empty result shows the empty-state image.
        fragment.listItems.clear();
        fragment.listItems.addAll(records);
        fragment.emptyImage.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.pdfAdapter.notifyDataSetChanged();

        // Old ads are dropped and a new loader is built on each change, so insertAds only sees ads
        // from this request.
        fragment.adItems.clear();
        fragment.adLoader = new AdLoader.Builder(fragment.requireContext(), fragment.getString(R.string.native_unit_id))
                .forNativeAd(this)
                .withAdListener(new PdfListAdListener(fragment))
                .build();
        fragment.adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        fragment.adItems.add(nativeAd);
        // While the loader is still loading, each ad is only kept; the merge runs once loading has
        // ended.
        if (!fragment.adLoader.isLoading()) {
            fragment.insertAds();
        }
    }
}
