/*
 * Observes the bookmarked-page list. On each change it replaces the fragment's adapter items,
 * shows or hides the empty image, and starts a new native-ad load whose ads collect in the
 * fragment's nativeAds list. Ads then arrive one by one through onNativeAdLoaded, and the mixing
 * into the list waits until the loader reports that loading has stopped.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.bookmark.db.Chapter;
import app.quiz.ui.BookmarkAdListener;
import app.quiz.ui.BookmarkFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Fills the PDF bookmark list from the database, then requests native ads for it. Each loaded ad
 * is kept; once loading ends (BookmarkAdListener on a failed load) interleaveItems mixes them in.
 */
public final class AdLoadObserver implements Observer<List<Chapter>>, NativeAd.OnNativeAdLoadedListener {
    public final BookmarkFragment fragment;

    public AdLoadObserver(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Chapter> chapters) {
        fragment.adapterItems.clear();
        fragment.adapterItems.addAll(chapters);
        fragment.emptyImage.setVisibility(chapters.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.bookmarkAdapter.notifyDataSetChanged();

        // Ads from an earlier list are dropped before the new request, so each list change starts
        // its ad set from empty.
        fragment.nativeAds.clear();
        fragment.adLoader = new AdLoader.Builder(fragment.requireContext(), fragment.getString(R.string.native_unit_id))
                .forNativeAd(this)
                .withAdListener(new BookmarkAdListener(fragment))
                .build();
        fragment.adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        fragment.nativeAds.add(nativeAd);
        // isLoading stays true while more ads of the request are still pending, so interleaveItems
        // runs after the last ad rather than once per ad.
        if (!fragment.adLoader.isLoading()) {
            fragment.interleaveItems();
        }
    }
}
