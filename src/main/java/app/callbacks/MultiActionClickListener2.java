/*
 * Click handler whose behaviour is chosen by kind. Kind 0 closes a dialog on the bookmark play
 * screen and restarts its countdown from the time saved at pause. Every other kind hands a
 * MultiActionRunnable with action 1, the adapter and the row holder to the diskIO executor of
 * AppExecutors. owner and extra are untyped and cast per branch, so they must match the kind.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.SingleLineQuestionAdapter;
import app.bookmark.db.AppExecutors;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.BookMarkPlayActivity;
import app.tasks.MultiActionRunnable;

public final class MultiActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public MultiActionClickListener2(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BookMarkPlayActivity activity = (BookMarkPlayActivity) owner;
                ((AlertDialog) extra).dismiss();
                // Resume the timer from the time that was left when it was paused
                if (BookMarkPlayActivity.savedRemainingMillis != 0L) {
                    long timerLength = BookMarkPlayActivity.savedRemainingMillis;
                    // A new timer of the saved length ticking every second replaces the shared
                    // static timer. With 45000 ms saved, it runs 45 more seconds; with 0 no timer
                    // is started.
                    BookMarkPlayActivity.countDownTimer = activity.new BookMarkCountDownTimer(timerLength, 1000L);
                    BookMarkPlayActivity.countDownTimer.start();
                }
                return;
            }
            // Any kind other than 0 lands here, not just 1.
            default: {
                SingleLineQuestionAdapter adapter = (SingleLineQuestionAdapter) owner;
                SingleLineQuestionAdapter.SingleLineViewHolder holder = (SingleLineQuestionAdapter.SingleLineViewHolder) extra;
                AppExecutors.getInstance().diskIO.execute(new MultiActionRunnable(1, adapter, holder));
                return;
            }
        }
    }
}
