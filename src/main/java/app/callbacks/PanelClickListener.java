/*
 * Click handler whose kind selects one of three actions: close a bottom-sheet dialog, show the
 * pen-width controls in a PDF drawing panel, or open bookmark playback with a fragment's question
 * list.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.quiz.ui.BookmarkFragment3;
import app.quiz.ui.PdfViewerFragment;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.BookMarkPlayActivity;

public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PanelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                dialog.dismiss();
                return;
            }
            case 1: {
                PdfViewerFragment fragment = (PdfViewerFragment) target;

                // Slides the tools panel in when hidden, or out when the width controls are already shown
                if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(56.0F)) {
                    fragment.slideLayout(fragment.drawToolsLayout, true);
                } else if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(0.0F) && fragment.widthSeekBar.getVisibility() == View.VISIBLE) {
                    fragment.slideLayout(fragment.drawToolsLayout, false);
                }
                // Whatever the slide did, the width circle and seek bar are shown and the opacity
                // controls and colour palette are hidden, so only one tool set is visible.
                fragment.widthCircleView.setVisibility(View.VISIBLE);
                fragment.opacityCircleView.setVisibility(View.GONE);
                fragment.widthSeekBar.setVisibility(View.VISIBLE);
                fragment.opacitySeekBar.setVisibility(View.GONE);
                fragment.colorPalette.setVisibility(View.GONE);
                return;
            }
            default: {
                BookmarkFragment3 fragment = (BookmarkFragment3) target;
                Intent intent = new Intent(fragment.requireContext(), BookMarkPlayActivity.class);
                // The fragment's questions go under questionArray; the list is read at click time,
                // not when the listener was made.
                intent.putExtra("questionArray", fragment.questions);
                fragment.startActivity(intent);
            }
        }
    }
}
