/*
 * Records one answer for a question and must run off the main thread. It looks up stored stats by
 * category, sub-category and question id. It then writes score 1 if the chosen option's text
 * equals `correctOption` ignoring case, else 0. A fresh row is inserted when none is usable;
 * otherwise the found row is updated.
 */
package app.quiz.ui;

import android.widget.TextView;

import app.bookmark.db.AttemptStats;
import model.QuestionItem;

public final class SaveAnswerTask implements Runnable {
    public final TextView selectedOption;
    public final QuestionItem item;
    public final QuestionFragment owner;

    public SaveAnswerTask(QuestionFragment owner, QuestionItem item, TextView selectedOption) {
        this.owner = owner;
        this.item = item;
        this.selectedOption = selectedOption;
    }

    @Override
    public final void run() {
        AttemptStats attemptStats = owner.database.getQuizDao().getAttemptStats(item.categoryId, item.subCategoryId, item.id);
        // A new row is built when none exists or its `correct` count is zero or less. For example,
        // correct 0 inserts a row, while correct 2 updates the existing one.
        Boolean append = (attemptStats == null || attemptStats.correct <= 0);
        if (append) {
            attemptStats = new AttemptStats();
            attemptStats.total = item.id;
            attemptStats.wrong = item.categoryId;
            attemptStats.skipped = item.subCategoryId;
            // The comparison reads the TextView's current text, so it reflects whatever the option
            // shows when the task runs.
            if (item.correctOption.equalsIgnoreCase(selectedOption.getText().toString())) {
                attemptStats.score = 1;
            } else {
                attemptStats.score = 0;
            }
            owner.database.getQuizDao().insert(attemptStats);
        } else {
            if (item.correctOption.equalsIgnoreCase(selectedOption.getText().toString())) {
                attemptStats.score = 1;
            } else {
                attemptStats.score = 0;
            }
            owner.database.getQuizDao().update(attemptStats);
        }
    }
}
