package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.quiz.ui.CategoryFragment;
import app.quiz.ui.PdfViewerFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * The kind picks the action and the type of target. Kind 1 picks red as the pen colour of the
 * first PDF tab.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds other than 0, 1 and 2 do nothing.
        switch (kind) {
            case 0:
                // The feedback dialog's Cancel closes the dialog.
                ((AlertDialog) target).dismiss();
                return;
            case 1: {
                PdfViewerFragment fragment = (PdfViewerFragment) target;
                // The colour is resolved against the fragment's context, so the fragment must be
                // attached; requireContext throws otherwise.
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_red);
                // The pen and both preview circles take one colour, so the previews match the
                // stroke.
                fragment.drawView.setColor(color);
                fragment.opacityCircleView.setColor(color);
                fragment.widthCircleView.setColor(color);
                // redColor marks the red swatch as the selected one.
                fragment.highlightSelectedColor(fragment.redColor);
                return;
            }
            case 2:
                // The category label of CategoryFragment opens its spinner's dropdown.
                ((CategoryFragment) target).categorySpinner.performClick();
                return;
        }
    }
}
