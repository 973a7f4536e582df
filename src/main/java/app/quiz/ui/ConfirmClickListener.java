/*
 * With action 0 it confirms leaving from the home screen's exit dialog: it closes the dialog,
 * calls HomeFragment.onExitConfirmed with the activity, releases any native ad, and re-enables the
 * back callback with adLoaded set. Any other action calls redo on a PdfTabsFragment's drawing view
 * and then slides its tools layout with false.
 */
package app.quiz.ui;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ConfirmClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action){
            case 0:{
                HomeFragment.BackPressCallback callback = (HomeFragment.BackPressCallback)target;
                callback.homeFragment.exitDialog.dismiss();

                HomeFragment.onExitConfirmed(callback.homeFragment.requireActivity());
                // The native ad may not exist, so destroy is only called when one is present.
                if (callback.homeFragment.nativeAd != null){
                    callback.homeFragment.nativeAd.destroy();
                }
                {
                    callback.setEnabled(true);
                    callback.homeFragment.adLoaded = true;
                }
                break;
            }
            default:{
                // Any action other than 0 expects a PdfTabsFragment here.
                PdfTabsFragment fragment = (PdfTabsFragment)target;
                fragment.drawView.redo();
                fragment.animateLayoutSlide(fragment.drawToolsLayout, false);
            }
        }
    }
}
