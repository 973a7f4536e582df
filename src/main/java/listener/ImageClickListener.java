package listener;

import android.view.View;

import app.quiz.ui.ReviewFragment;
import model.QuestionItem;

/**
 * Tap on an image question in review: shows its image (the question text is the asset path) full
 * size.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final ReviewFragment fragment;
    public final QuestionItem item;

    public ImageClickListener(int kind, ReviewFragment fragment, QuestionItem item) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Shows the image of the item bound at construction, so each image row needs a listener of
        // its own.
        fragment.showFullImage(item.question);
    }
}
