/*
 * With action 0 it only dismisses the home screen's exit dialog. Any other action works on a
 * PdfTabsFragment: it slides the drawing tools layout in or out depending on where it sits, then
 * shows the color palette and hides the width and opacity controls and previews.
 */
package app.quiz.ui;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PanelClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action){
            case 0:{
                HomeFragment.BackPressCallback callback = (HomeFragment.BackPressCallback)target;
                callback.homeFragment.exitDialog.dismiss();

                break;
            }
            default:{
                PdfTabsFragment fragment = (PdfTabsFragment)target;
                // Floats are compared exactly: the panel slides with true only when offset exactly
                // 56dp, and slides with false only at exactly 0 with the palette showing. Any
                // other offset, such as mid-animation, or 0 with the palette hidden, leaves the
                // panel where it is.
                if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(56f)) {
                    fragment.animateLayoutSlide(fragment.drawToolsLayout, true);
                } else if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(0f) && fragment.colorPalette.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutSlide(fragment.drawToolsLayout, false);
                }
                // The palette, width and opacity controls share the panel, so the other controls
                // are hidden and the palette is shown whether or not the panel moved.
                fragment.widthCircleView.setVisibility(View.GONE);
                fragment.opacityCircleView.setVisibility(View.GONE);
                fragment.widthSeekBar.setVisibility(View.GONE);
                fragment.opacitySeekBar.setVisibility(View.GONE);
                fragment.colorPalette.setVisibility(View.VISIBLE);
            }
        }
    }
}
