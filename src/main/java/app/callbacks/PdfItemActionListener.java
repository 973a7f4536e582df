/*
 * Opens the chapter at a fixed list position in the PDF viewer once a full screen ad is finished.
 * When the ad is dismissed, it first starts loading the next interstitial, whose
 * FullScreenAdCallback stores the result on the activity, and then launches ShowPdfActivity. When
 * the ad fails to show, it opens the viewer straight away without reloading.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.model.ChapterItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

public final class PdfItemActionListener extends FullScreenContentCallback {
    public final SubCategoryActivity activity;
    /**
     * Index into activity.categories, captured when the listener was made; the entry at that index
     * must be a ChapterItem.
     */
    public final int position;

    public PdfItemActionListener(SubCategoryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Preload the next full screen ad before opening the item.
        String adUnitId = activity.getString(R.string.FullScreen);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAd.load(activity, adUnitId, request, new FullScreenAdCallback(activity));

        ChapterItem chapter = (ChapterItem) activity.categories.get(position);
        Intent intent = new Intent(activity, ShowPdfActivity.class);
        // The viewer is given the chapter's title, tabs and subtitle, plus the activity's type
        // under mainCat.
        intent.putExtra("title", chapter.title);
        intent.putExtra("tabs", chapter.tabs);
        intent.putExtra("subTitle", chapter.subTitle);
        intent.putExtra("mainCat", activity.type);
        activity.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // This failure path opens the same viewer but does not start loading another ad.
        ChapterItem chapter = (ChapterItem) activity.categories.get(position);
        Intent intent = new Intent(activity, ShowPdfActivity.class);
        intent.putExtra("title", chapter.title);
        intent.putExtra("tabs", chapter.tabs);
        intent.putExtra("subTitle", chapter.subTitle);
        intent.putExtra("mainCat", activity.type);
        activity.startActivity(intent);
    }
}
