package app.quiz.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * The kind picks the action and the type of target. Kind 2 picks red as the pen colour of the
 * second PDF tab.
 */
public final class RedColorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RedColorClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 2 does nothing.
        switch (kind) {
            case 2: {
                PdfTabsFragment fragment = (PdfTabsFragment) target;
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_red);
                // The pen and both preview circles take the same colour, so the previews show what
                // will be drawn.
                fragment.drawView.setColor(color);
                fragment.opacityCircleView.setColor(color);
                fragment.widthCircleView.setColor(color);
                fragment.highlightSelectedColor(fragment.redColorButton);
                return;
            }
        }
    }
}
