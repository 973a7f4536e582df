/*
 * Closes the leave dialog and restarts the countdown from the saved time with one-second ticks,
 * storing the new timer in the activity's static field.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;

/**
 * Resume in the leave dialog: closes it and restarts the countdown from the time that was left.
 */
public final class SelfChallengeResumeListener implements View.OnClickListener {
    public final SelfChallengeActivity activity;
    public final AlertDialog dialog;

    public SelfChallengeResumeListener(SelfChallengeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // A savedMillis of zero, as left by the leave action, starts no timer.
        if (SelfChallengeActivity.savedMillis != 0) {
            SelfChallengeActivity.countDownTimer = activity.new QuizCountDownTimer(SelfChallengeActivity.savedMillis, 1000L);
            SelfChallengeActivity.countDownTimer.start();
        }
    }
}
