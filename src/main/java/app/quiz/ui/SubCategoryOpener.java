/*
 * Full-screen ad callback that opens SubCategoryActivity for a dashboard item once the
 * interstitial is dismissed or fails to show, so navigation happens either way.
 */
package app.quiz.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.model.CategoryItem2;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

public final class SubCategoryOpener extends FullScreenContentCallback {
    public final PdfDashboardFragment fragment;
    public final CategoryItem2 item;

    public SubCategoryOpener(PdfDashboardFragment pdfDashboardFragment, CategoryItem2 categoryItem2) {
        this.fragment = pdfDashboardFragment;
        this.item = categoryItem2;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(this.fragment.requireActivity(), SubCategoryActivity.class);
        // The item's title, not its type field, is passed under the "Type" key.
        intent.putExtra("Type", this.item.title);
        this.fragment.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // This path builds the same intent as the dismissed path. requireActivity throws if the
        // fragment has been detached before the callback runs.
        Intent intent = new Intent(this.fragment.requireActivity(), SubCategoryActivity.class);
        intent.putExtra("Type", this.item.title);
        this.fragment.startActivity(intent);
    }
}
