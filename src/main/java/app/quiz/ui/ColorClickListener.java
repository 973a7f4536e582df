/*
 * One click handler serves three screens, selected by action. With 0 it sets a PdfViewerFragment's
 * pen, both previews and palette highlight to yellow. With 1 it opens a CategoryFragment's
 * subcategory spinner. Any other value opens a WorkSheetFragment's category spinner.
 */
package app.quiz.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class ColorClickListener implements View.OnClickListener {
    public ColorClickListener(int action, androidx.fragment.app.Fragment target) {
        this.action = action;
        this.target = target;
    }
    /**
     * Must agree with the type of target, or the cast in that branch throws ClassCastException.
     */
    public final int action;
    public final androidx.fragment.app.Fragment target;

    @Override
    public void onClick(View view) {
        switch (action){
            case 0:{
                PdfViewerFragment fragment = (PdfViewerFragment)target;
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_yellow);
                fragment.drawView.setColor(color);
                fragment.opacityCircleView.setColor(color);
                fragment.widthCircleView.setColor(color);
                fragment.highlightSelectedColor(fragment.yellowColor);
                return;
            }
            case 1:{
                CategoryFragment fragment = (CategoryFragment)target;
                // performClick on a Spinner opens its choice popup, the same as a tap on the
                // spinner.
                fragment.subCategorySpinner.performClick();
                return;
            }
            default:{
                WorkSheetFragment fragment = (WorkSheetFragment)target;
                fragment.categorySpinner.performClick();
                }
        }
    }
}
