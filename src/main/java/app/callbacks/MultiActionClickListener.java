/*
 * Runs one of three click actions, chosen by type. 0 closes a dialog, 1 handles the rate choice on
 * the home screen's exit dialog, and any other value switches the PDF drawing tools to opacity
 * mode, sliding the tools panel when needed.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.quiz.ui.HomeFragment;
import app.quiz.ui.PdfTabsFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which action the click performs on the target.
    public final int type;
    public final Object target;

    public MultiActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                break;
            case 1:
                // Target is the home fragment's back-press callback; the fragment is reached
                // through its homeFragment field.
                HomeFragment.BackPressCallback callback = (HomeFragment.BackPressCallback) target;
                callback.homeFragment.exitDialog.dismiss();
                HomeFragment.rateApp(callback.homeFragment.requireActivity());
                // nativeAd is checked for null before destroy is called.
                if (callback.homeFragment.nativeAd != null) {
                    callback.homeFragment.nativeAd.destroy();
                }
                callback.exitConfirmed = true;
                callback.homeFragment.adLoaded = true;
                break;
            default:
                PdfTabsFragment fragment = (PdfTabsFragment) target;
                // Compares the panel's translation with exact dp values: at 56 dp it calls
                // animateLayoutSlide with true, and at 0 with the opacity bar already visible it
                // calls it with false, so a repeat tap goes the other way; any other offset leaves
                // the panel where it is.
                if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(56)) {
                    fragment.animateLayoutSlide(fragment.drawToolsLayout, true);
                } else if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(0) && fragment.opacitySeekBar.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutSlide(fragment.drawToolsLayout, false);
                }

                // In opacity mode the width circle, width bar and colour palette are hidden, and
                // the opacity circle and bar are shown.
                fragment.widthCircleView.setVisibility(View.GONE);
                fragment.opacityCircleView.setVisibility(View.VISIBLE);

                fragment.widthSeekBar.setVisibility(View.GONE);
                fragment.opacitySeekBar.setVisibility(View.VISIBLE);
                fragment.colorPalette.setVisibility(View.GONE);
                break;
        }
    }
}
