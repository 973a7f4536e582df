package listener;

import android.view.View;

import app.quiz.ui.ReviewFragment;

/**
 * Tap on a reviewed question's image: shows the last of its "text#...#image" parts full size.
 */
public final class SplitImageClickListener implements View.OnClickListener {
    public final int kind;
    public final ReviewFragment fragment;
    public final String[] parts;

    public SplitImageClickListener(int kind, ReviewFragment fragment, String[] parts) {
        this.kind = kind;
        this.fragment = fragment;
        this.parts = parts;
    }

    @Override
    public final void onClick(View view) {
        // parts needs at least one element; with a single part, that part itself is shown.
        fragment.showFullImage(parts[parts.length - 1]);
    }
}
