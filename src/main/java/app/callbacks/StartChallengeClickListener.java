/*
 * Click handler for two flows picked by kind. Kind 0 ends a running self-challenge, stores timing
 * in AppConstants and opens the result screen. Any other kind restarts a saved test record as a
 * new self-challenge. Kind 0 reads and then clears static timer fields of SelfChallengeActivity,
 * so the time taken must be computed before they are zeroed.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.adapter.TestRecordAdapter;
import app.bookmark.db.BookmarkEntity;
import app.images.AppConstants;
import app.quiz.ui.ClickListenerImpl;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.ResultActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;

public final class StartChallengeClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public StartChallengeClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SelfChallengeActivity activity = (SelfChallengeActivity) target;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;

                // The static timer is cancelled first so it stops ticking before the screen
                // finishes.
                if (SelfChallengeActivity.countDownTimer != null) {
                    SelfChallengeActivity.countDownTimer.cancel();
                }
                dialog.dismiss();
                AppConstants.challengeTime = activity.timeLimitMillis;
                // With a limit of 600000 ms and savedMillis of 150000, timeTaken is 450000 ms; the
                // static fields are zeroed only after this.
                AppConstants.timeTaken = AppConstants.challengeTime - SelfChallengeActivity.savedMillis;
                SelfChallengeActivity.savedMillis = 0;
                SelfChallengeActivity.remainingMillis = 0;
                activity.timeLimitMillis = 0;

                Intent intent = new Intent(activity.getApplicationContext(), ResultActivity.class);
                intent.putExtra("QuestionArray", SelfChallengeActivity.questions);
                intent.putExtra("from", "SelfChallengeQuestions");
                intent.putExtra("category", SelfChallengeActivity.category);
                intent.putExtra("catId", activity.catId);
                intent.putIntegerArrayListExtra("topicIds", activity.topicIds);
                intent.putExtra("subCatId", activity.subCatId);
                activity.startActivity(intent);
                // finish removes the challenge screen, so the result screen replaces it.
                activity.finish();
                return;
            }
            default: {
                TestRecordAdapter adapter = (TestRecordAdapter) target;
                BookmarkEntity record = (BookmarkEntity) payload;

                // Nothing happens when the adapter has no listener or the record's chapter is
                // Bookmark Played in any letter case.
                if (adapter.listener != null) {
                    ClickListenerImpl clickListener = (ClickListenerImpl) adapter.listener;
                    if (!record.chapterName.equalsIgnoreCase("Bookmark Played")) {
                        Intent intent = new Intent(clickListener.fragment.requireActivity(), SelfChallengeActivity.class);
                        intent.putExtra("catId", record.catId);
                        intent.putExtra("subCatId", record.subCatId);
                        // The question limit is the record's total as a string; for example, 3
                        // skipped, 10 correct and 7 incorrect give 20.
                        intent.putExtra("limit", "" + (record.skipped + record.correct + record.incorrect));
                        // Duration is stored as "minutes:seconds"
                        intent.putExtra("time", (Integer.parseInt(record.totalTime.split(":")[0])) + Integer.parseInt(record.totalTime.split(":")[1]) / 60);
                        intent.putExtra("category", record.category);
                        intent.putExtra("subcategory", record.chapterName);
                        intent.putIntegerArrayListExtra("topicIds", new ArrayList<>());
                        clickListener.fragment.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
