/*
 * Runnable that reads one page of questions for the bookmark's category and subcategory from the
 * quiz database. It turns each row into a QuestionItem with five options and a resolved correct
 * option. The finished list then goes through AppExecutors' mainThread executor to the listener.
 * The database query runs on whichever thread calls run; only the hand-off switches threads.
 */
package app.quiz.ui;

import java.util.ArrayList;
import java.util.List;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.BookmarkEntity;
import app.bookmark.db.Question;
import app.callbacks.ActionRunnable;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public final class LoadQuestionsTask implements Runnable {
    public final ClickListenerImpl listener;
    public final BookmarkEntity query;
    public final int page;

    public LoadQuestionsTask(ClickListenerImpl clickListenerImpl, BookmarkEntity bookmarkEntity, int page) {
        this.listener = clickListenerImpl;
        this.query = bookmarkEntity;
        this.page = page;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean hasOptionE;
        List<Question> questions = MainActivity.singleLineDatabase.getQuizDao().getQuestions(query.catId, query.subCatId, page);
        ArrayList questionItems = new ArrayList();
        for (Question question : questions) {
            QuestionItem questionItem = new QuestionItem();
            questionItem.id = question.id;
            questionItem.question = question.question;
            questionItem.content = question.notes;
            questionItem.imagePath = question.imagePath;
            questionItem.categoryId = question.category;
            // An isImage value of 1 marks an image question. Any other value, including 0, gives
            // "Text".
            questionItem.type = question.isImage == 1 ? "Image" : "Text";
            // All five options are added in A to E order, even when optionE is empty.
            questionItem.addOption(question.optionA);
            questionItem.addOption(question.optionB);
            questionItem.addOption(question.optionC);
            questionItem.addOption(question.optionD);
            questionItem.addOption(question.optionE);
            questionItem.selectedOption = "none";
            questionItem.answer = question.answer;
            // The answer may be stored either as the option letter or as the option text.
            if (question.answer.trim().equalsIgnoreCase("A") || question.answer.trim().equalsIgnoreCase(question.optionA.trim())) {
                questionItem.correctOption = question.optionA;
            } else if (question.answer.trim().equalsIgnoreCase("B") || question.answer.trim().equalsIgnoreCase(question.optionB.trim())) {
                questionItem.correctOption = question.optionB;
            } else if (question.answer.trim().equalsIgnoreCase("C") || question.answer.trim().equalsIgnoreCase(question.optionC.trim())) {
                questionItem.correctOption = question.optionC;
            } else if (question.answer.trim().equalsIgnoreCase("D") || question.answer.trim().equalsIgnoreCase(question.optionD.trim())) {
                questionItem.correctOption = question.optionD;
            } else if (question.answer.trim().equalsIgnoreCase("E") || question.answer.trim().equalsIgnoreCase(question.optionE.trim())) {
                questionItem.correctOption = question.optionE;
            }
            // An empty optionE marks a question without a fifth option. A single space has length
            // 1, so it still counts as an option E.
            if (question.optionE.length() == 0) {
                hasOptionE = false;
            } else {
                hasOptionE = true;
            }
            questionItem.hasOptionE = hasOptionE;
            questionItem.serialNumber = question.serialNumber;
            questionItem.subCategoryId = question.subCategory;
            questionItems.add(questionItem);
        }
        // The whole list is built before posting, so the listener gets every item at once, in the
        // order the DAO returned them, on the main thread.
        AppExecutors.getInstance().mainThread.execute(new ActionRunnable(2, listener, questionItems));
    }
}
