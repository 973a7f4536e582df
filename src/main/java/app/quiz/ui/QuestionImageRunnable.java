/*
 * Decodes the asset named after the question's last '#' and sets it on the image view.
 */
package app.quiz.ui;

import java.io.IOException;

import app.images.PdfHelper;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

/**
 * Main-thread half of ImageLoadTask: shows the question's asset image (the last '#' part).
 */
public final class QuestionImageRunnable implements Runnable {
    public final QuestionFragment owner;
    public final QuestionItem item;
    public final TouchImageView imageView;

    public QuestionImageRunnable(QuestionFragment owner, QuestionItem item, TouchImageView imageView) {
        this.owner = owner;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        try {
            // For "Text#pic.png", lastIndexOf gives 4, so the asset is "pic.png". With no '#',
            // lastIndexOf is -1 and the whole question becomes the name.
            imageView.setImageBitmap(PdfHelper.loadAssetBitmap(imageView.getContext(), item.question.substring(item.question.lastIndexOf('#') + 1)));
        } catch (IOException e) {
            // A failed read is only logged and leaves the image view as it was.
            e.printStackTrace();
        }
    }
}
