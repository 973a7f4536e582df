/*
 * Runs one of three click actions, chosen by type. 0 closes a bottom sheet; 1 is the quit choice
 * on the home screen's exit dialog, which closes the dialog, destroys the native ad if there is
 * one and finishes the host activity; any other value undoes the last stroke in the PDF drawing
 * view and slides the tools panel.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.quiz.ui.HomeFragment;
import app.quiz.ui.PdfTabsFragment;

public final class SheetClickListener implements View.OnClickListener {
    // Selects which action the click performs on the target.
    public final int type;
    public final Object target;

    public SheetClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                BottomSheetDialog sheetDialog = (BottomSheetDialog) target;
                sheetDialog.dismiss();
                break;
            case 1:
                HomeFragment.BackPressCallback callback = (HomeFragment.BackPressCallback) target;
                callback.homeFragment.exitDialog.dismiss();
                if (callback.homeFragment.nativeAd != null) {
                    callback.homeFragment.nativeAd.destroy();
                }
                // This quit path sets exitConfirmed to false, unlike the rate path in
                // MultiActionClickListener, which sets it to true.
                callback.exitConfirmed = false;
                callback.homeFragment.requireActivity().finish();
                break;
            default:
                PdfTabsFragment fragment = (PdfTabsFragment) target;
                fragment.drawView.undo();
                // Slides the panel with false right after the undo.
                fragment.animateLayoutSlide(fragment.drawToolsLayout, false);
                break;
        }
    }
}
