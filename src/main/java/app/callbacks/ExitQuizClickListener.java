/*
 * Leaves a bookmark quiz from its exit dialog without showing results. It zeroes the shared timer
 * counters, stops the static countdown, closes the dialog and finishes the activity.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.BookMarkPlayActivity;

public final class ExitQuizClickListener implements View.OnClickListener {
    public final BookMarkPlayActivity activity;
    public final AlertDialog dialog;

    public ExitQuizClickListener(BookMarkPlayActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Zeroing the static counters before finishing keeps a later quiz from resuming with
        // leftover time.
        BookMarkPlayActivity.savedRemainingMillis = 0;
        BookMarkPlayActivity.remainingMillis = 0;
        activity.totalMillis = 0;
        if (BookMarkPlayActivity.countDownTimer != null) {
            BookMarkPlayActivity.countDownTimer.cancel();
        }
        dialog.dismiss();
        activity.finish();
    }
}
