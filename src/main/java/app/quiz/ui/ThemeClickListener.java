package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Action 0 sets brown on a PdfViewerFragment; any other value sets black on a TopicFragment. The
 * fragment passed in must match that type.
 */
public final class ThemeClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final Fragment object;

    @Override
    public void onClick(View view)
    {
        switch(action) {
            case 0: {
                int drawColor = ContextCompat.getColor(((PdfViewerFragment) this.object).requireContext(), R.color.color_brown);
                ((PdfViewerFragment) this.object).drawView.setColor(drawColor);
                ((PdfViewerFragment) this.object).opacityCircleView.setColor(drawColor);
                ((PdfViewerFragment) this.object).widthCircleView.setColor(drawColor);
                ((PdfViewerFragment) this.object).highlightSelectedColor(((PdfViewerFragment) this.object).brownColor);

            } break;
            default: {
                String[] permissions = PdfTabsFragment.PERMISSIONS_STORAGE;
                int color = ContextCompat.getColor(((PdfTabsFragment) this.object).requireContext(), R.color.color_black);
                ((PdfTabsFragment) this.object).drawView.setColor(color);
                ((PdfTabsFragment) this.object).opacityCircleView.setColor(color);
                ((PdfTabsFragment) this.object).widthCircleView.setColor(color);
                ((PdfTabsFragment) this.object).highlightSelectedColor(((PdfTabsFragment) this.object).blackColorButton);
            }
        }
    }

    public ThemeClickListener(int action, Fragment fragment) {
        this.action = action;
        this.object = fragment;
    }
}
