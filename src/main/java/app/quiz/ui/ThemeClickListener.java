/*
 * Sets the pen colour on one of two drawing fragments when clicked. The colour resource is
 * resolved through the fragment's context and applied to the draw view and both preview circles so
 * all three match, and then the matching colour button is highlighted. Both action and fragment
 * are fixed at construction.
 */
package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Action 0 sets brown on a PdfViewerFragment; any other value sets black on a PdfTabsFragment. The
 * fragment passed in must match that type.
 */
public final class ThemeClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final Fragment fragment;

    @Override
    public void onClick(View view)
    {
        switch(action) {
            case 0: {
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                int drawColor = ContextCompat.getColor(((PdfViewerFragment) this.fragment).requireContext(), R.color.color_brown);
                ((PdfViewerFragment) this.fragment).drawView.setColor(drawColor);
                ((PdfViewerFragment) this.fragment).opacityCircleView.setColor(drawColor);
                ((PdfViewerFragment) this.fragment).widthCircleView.setColor(drawColor);
                ((PdfViewerFragment) this.fragment).highlightSelectedColor(((PdfViewerFragment) this.fragment).brownColor);

            } break;
            default: {
                int color = ContextCompat.getColor(((PdfTabsFragment) this.fragment).requireContext(), R.color.color_black);
                ((PdfTabsFragment) this.fragment).drawView.setColor(color);
                ((PdfTabsFragment) this.fragment).opacityCircleView.setColor(color);
                ((PdfTabsFragment) this.fragment).widthCircleView.setColor(color);
                ((PdfTabsFragment) this.fragment).highlightSelectedColor(((PdfTabsFragment) this.fragment).blackColorButton);
            }
        }
    }

    public ThemeClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
