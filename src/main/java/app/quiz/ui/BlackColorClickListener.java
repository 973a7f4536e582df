/*
 * Switches the viewer's drawing color to black, applying it to the drawing view and both preview
 * circles, then marks the black swatch as the selected one through highlightSelectedColor.
 */
package app.quiz.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class BlackColorClickListener implements View.OnClickListener {
    public final PdfViewerFragment fragment;

    public BlackColorClickListener(PdfViewerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_black);
        fragment.drawView.setColor(color);
        fragment.opacityCircleView.setColor(color);
        fragment.widthCircleView.setColor(color);
        fragment.highlightSelectedColor(fragment.blackColor);
    }
}
