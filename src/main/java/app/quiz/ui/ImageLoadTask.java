package app.quiz.ui;

import app.bookmark.db.AppExecutors;
import app.quiz.model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

/**
 * Runs off the main thread: writes the question's category ids through the DAO, then hands the UI
 * work back to the main executor.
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
        QuestionFragment fragment = owner;
        QuestionItem question = item;
        TouchImageView view = imageView;

        // Both ids are set before posting to the main thread, so the UI step sees them already
        // stored.
        MainActivity.singleLineDatabase.getQuizDao().setCategoryId(question.categoryId);
        MainActivity.singleLineDatabase.getQuizDao().setSubCategoryId(question.subCategoryId);
        AppExecutors.getInstance().mainThread.execute(new androidx.emoji2.text.g_2(fragment, question, view, 1));
    }
}
