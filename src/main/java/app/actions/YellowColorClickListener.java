package app.actions;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.quiz.ui.PdfTabsFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * The kind picks the action and the type of target. Kind 1 picks yellow as the pen colour of the
 * second PDF tab.
 */
public final class YellowColorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public YellowColorClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any kind but 1 does nothing; kind 1 needs a PdfTabsFragment target.
        switch (kind) {
            case 1: {
                PdfTabsFragment fragment = (PdfTabsFragment) target;
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_yellow);
                // The same colour goes to the drawing and both preview circles, so the previews
                // match the stroke.
                fragment.drawView.setColor(color);
                fragment.opacityCircleView.setColor(color);
                fragment.widthCircleView.setColor(color);
                fragment.highlightSelectedColor(fragment.yellowColorButton);
                return;
            }
        }
    }
}
