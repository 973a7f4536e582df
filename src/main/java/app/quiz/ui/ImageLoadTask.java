package app.quiz.ui;

import app.bookmark.db.AppExecutors;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

/**
 * Runs off the main thread, then hands the question image to the main executor to show.
 */
public final class ImageLoadTask implements Runnable {
    public final QuestionFragment owner;
    public final QuestionItem item;
    public final TouchImageView imageView;

    public ImageLoadTask(QuestionFragment owner, QuestionItem item, TouchImageView imageView) {
        this.owner = owner;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        AppExecutors.getInstance().mainThread.execute(new QuestionImageRunnable(owner, item, imageView));
    }
}
