/*
 * Handles clicks for three screens chosen by kind: step forward in a review pager, trigger a
 * fragment's play button, or leave PDF drawing mode.
 */
package app.callbacks;

import android.view.View;

import app.quiz.ui.BookmarkFragment3;
import app.quiz.ui.PdfTabsFragment;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.ReviewActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ReviewActivity activity = (ReviewActivity) target;
                // Moves one page forward; on the last page ViewPager clamps the index, so nothing
                // changes.
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                return;
            }
            case 1: {
                BookmarkFragment3 fragment = (BookmarkFragment3) target;
                // Simulates a tap, so the play button's own listener does the work.
                fragment.playButton.performClick();
                return;
            }
            default: {
                PdfTabsFragment fragment = (PdfTabsFragment) target;
                // Acts only while drawing is shown: it hides the draw view, its label and its
                // tools, wipes the drawing and brings back the bottom-sheet button.
                if (fragment.drawView.getVisibility() == View.VISIBLE) {
                    fragment.drawView.setVisibility(View.GONE);
                    fragment.drawTextView.setVisibility(View.GONE);
                    fragment.drawToolsLayout.setVisibility(View.GONE);
                    fragment.drawView.clearCanvas();
                    fragment.showBottomSheetButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
