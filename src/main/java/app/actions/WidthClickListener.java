package app.actions;

import android.view.View;

import app.quiz.ui.PdfTabsFragment;

/**
 * The kind picks the action and the type of target. Kind 2 shows the stroke-width controls of the
 * second PDF tab: a hidden tools panel slides in, an open one showing width slides out.
 */
public final class WidthClickListener implements View.OnClickListener {
    /**
     * Only kind 2 is handled; a click with any other kind does nothing. For kind 2, target must be
     * a PdfTabsFragment, or the cast throws.
     */
    public final int kind;
    public final Object target;

    public WidthClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2: {
                PdfTabsFragment fragment = (PdfTabsFragment) target;
                // Only the two resting positions are handled: 56 dp slides the panel in, 0 dp may
                // slide it out. A panel caught mid-slide matches neither and is left where it is.
                if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(56f)) {
                    fragment.animateLayoutSlide(fragment.drawToolsLayout, true);
                } else if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(0f) && fragment.widthSeekBar.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutSlide(fragment.drawToolsLayout, false);
                }
                // These run in every case, so width ends up as the only control shown, whatever
                // the slide did.
                fragment.widthCircleView.setVisibility(View.VISIBLE);
                fragment.opacityCircleView.setVisibility(View.GONE);
                fragment.widthSeekBar.setVisibility(View.VISIBLE);
                fragment.opacitySeekBar.setVisibility(View.GONE);
                fragment.colorPalette.setVisibility(View.GONE);
                return;
            }
        }
    }
}
