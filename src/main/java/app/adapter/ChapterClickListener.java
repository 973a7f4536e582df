/*
 * Opens a chapter's PDF screen when a row of a NativeAdAdapter is clicked, working through a
 * SubCategoryActivity reached via the adapter's listener. At ten fixed positions the activity's ad
 * is shown first when an ad manager exists, and a PdfItemActionListener is registered as its
 * full-screen callback. At other positions the intent to ShowPdfActivity is sent at once. The
 * listener must be a ListChangeObserver whose target is a SubCategoryActivity, or the cast throws.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.callbacks.ListChangeObserver;
import app.callbacks.PdfItemActionListener;
import app.model.ChapterItem;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

public final class ChapterClickListener implements View.OnClickListener {
    public final NativeAdAdapter parent;
    public final int position;

    public ChapterClickListener(NativeAdAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NativeAdAdapter.ItemListener callback = parent.listener;
        // With no listener set, the click does nothing.
        if (callback != null) {
            final ChapterItem chapter = parent.items.get(position);
            SubCategoryActivity activity = (SubCategoryActivity) ((ListChangeObserver) callback).target;

            // these positions show the ad first when one is loaded
            if (position == 2 || position == 5 || position == 8 ||
                    position == 13 || position == 17 || position == 21 ||
                    position == 29 || position == 34 || position == 39 || position == 44) {
                // Without an ad manager, the chapter opens at once, just as it does for any other
                // row.
                if (activity.adManager != null) {
                    activity.adManager.show(activity);
                    activity.adManager.setFullScreenContentCallback(new PdfItemActionListener(activity, position));
                } else {
                    // This branch reads the chapter from the activity's categories list at the
                    // same position, not from the adapter's items, so the two lists must line up
                    // for the clicked chapter to open.
                    final ChapterItem selected = (ChapterItem) activity.categories.get(position);
                    Intent intent = new Intent(activity, ShowPdfActivity.class);
                    intent.putExtra("title", selected.title);
                    intent.putExtra("tabs", selected.tabs);
                    intent.putExtra("subTitle", selected.subTitle);
                    intent.putExtra("mainCat", activity.type);
                    activity.startActivity(intent);
                }
            } else {
                // The extras title, tabs, subTitle and mainCat are the keys ShowPdfActivity
                // receives; mainCat carries the activity's type.
                Intent intent = new Intent(activity, ShowPdfActivity.class);
                intent.putExtra("title", chapter.title);
                intent.putExtra("tabs", chapter.tabs);
                intent.putExtra("subTitle", chapter.subTitle);
                intent.putExtra("mainCat", activity.type);
                activity.startActivity(intent);
            }
        }
    }
}
