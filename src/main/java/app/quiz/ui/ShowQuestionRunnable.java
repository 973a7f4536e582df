/*
 * Passes a question item's content to ReviewFragment.showFullImage, wrapped as a Runnable so the
 * call can be posted and run later.
 */
package app.quiz.ui;

public final class ShowQuestionRunnable implements Runnable {
    public final ReviewFragment host;
    public final model.QuestionItem item;

    public ShowQuestionRunnable(ReviewFragment host,model.QuestionItem item){
        this.host = host;
        this.item = item;
    }

    @Override
    public void run() {
        host.showFullImage(item.content);
    }
}
