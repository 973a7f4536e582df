/*
 * Full-screen ad callback that opens ShowPdfActivity for one dashboard item once the interstitial
 * is dismissed or fails to show. The user reaches the PDF whether or not the ad played. Both paths
 * build the same intent from the item's type, title, PDF name, subtitle and tabs.
 */
package app.quiz.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.model.CategoryItem2;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

public final class PdfOpener extends FullScreenContentCallback {
    public final PdfDashboardFragment fragment;
    public final CategoryItem2 item;

    public PdfOpener(PdfDashboardFragment pdfDashboardFragment, CategoryItem2 categoryItem2) {
        this.fragment = pdfDashboardFragment;
        this.item = categoryItem2;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the ad callback runs.
        Intent intent = new Intent(this.fragment.requireActivity(), ShowPdfActivity.class);
        intent.putExtra("Type", this.item.type);
        intent.putExtra("title", this.item.title);
        intent.putExtra("pdfName", this.item.pdfName);
        intent.putExtra("subTitle", this.item.subTitle);
        // mainCat is filled from the item's title, so it always carries the same value as the
        // "title" extra.
        intent.putExtra("mainCat", this.item.title);
        intent.putExtra("tabs", this.item.tabs);
        this.fragment.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intent intent = new Intent(this.fragment.requireActivity(), ShowPdfActivity.class);
        intent.putExtra("Type", this.item.type);
        intent.putExtra("title", this.item.title);
        intent.putExtra("pdfName", this.item.pdfName);
        intent.putExtra("subTitle", this.item.subTitle);
        intent.putExtra("mainCat", this.item.title);
        intent.putExtra("tabs", this.item.tabs);
        this.fragment.startActivity(intent);
    }
}
