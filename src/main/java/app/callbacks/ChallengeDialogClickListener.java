package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.TestRecordAdapter;
import app.bookmark.db.AppExecutors;
import app.bookmark.db.BookmarkEntity;
import app.quiz.ui.ClickListenerImpl;
import app.quiz.ui.LoadQuestionsTask;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;

/**
 * Kind 0 leaves the self challenge without a result; any other kind reviews a saved test record.
 */
public final class ChallengeDialogClickListener implements View.OnClickListener {
    /**
     * Decides how target and payload are cast on click: 0 expects the activity and the dialog, any
     * other value the adapter and the record.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ChallengeDialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SelfChallengeActivity activity = (SelfChallengeActivity) target;
                // The static timer state is reset so the next challenge starts fresh.
                SelfChallengeActivity.savedMillis = 0;
                SelfChallengeActivity.remainingMillis = 0;
                // The timer may never have been started, so it is cancelled only when one exists.
                if (SelfChallengeActivity.countDownTimer != null) {
                    SelfChallengeActivity.countDownTimer.cancel();
                }
                ((AlertDialog) payload).dismiss();
                // The dialog is dismissed first so it does not outlive the activity's window.
                activity.finish();
                return;
            }
            default: {
                TestRecordAdapter adapter = (TestRecordAdapter) target;
                BookmarkEntity record = (BookmarkEntity) payload;
                // The record's questions are loaded again, as many as the test had.
                if (adapter.listener != null) {
                    // The count is the record's total: 7 correct, 2 incorrect and 1 skipped
                    // reloads 10 questions.
                    AppExecutors.getInstance().diskIO.execute(new LoadQuestionsTask((ClickListenerImpl) adapter.listener, record, record.correct + record.incorrect + record.skipped));
                }
            }
        }
    }
}
