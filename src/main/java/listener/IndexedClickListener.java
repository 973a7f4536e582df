package listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.quiz.ui.PdfViewerFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * The index picks the action and the type of target. Index 2 picks pink as the pen colour of the
 * first PDF tab.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every index other than 2 falls through and the tap does nothing.
        switch (index) {
            case 2: {
                // For index 2 the target must be a PdfViewerFragment, or this cast throws
                // ClassCastException.
                PdfViewerFragment fragment = (PdfViewerFragment) target;
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_pink);
                // The pen and both preview circles get the same colour, so the previews match what
                // is drawn.
                fragment.drawView.setColor(color);
                fragment.opacityCircleView.setColor(color);
                fragment.widthCircleView.setColor(color);
                fragment.highlightSelectedColor(fragment.pinkColor);
                return;
            }
        }
    }
}
