/*
 * Handles two kinds of click, chosen by type: 0 ends a bookmark quiz from its dialog and opens the
 * result screen, and any other value shares the question of a one-line list row. Both target and
 * extra are cast inside each case, so the caller must pass a matching pair: the quiz activity with
 * its dialog, or the adapter with the row's view holder.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.SingleLineQuestionAdapter;
import app.images.AppConstants;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.BookMarkPlayActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ResultActivity;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which action the click performs on the target.
    public final int type;
    /**
     * Cast to BookMarkPlayActivity when type is 0, otherwise to SingleLineQuestionAdapter; a
     * mismatched object throws ClassCastException on click.
     */
    public final Object target;
    /**
     * The dialog to close for type 0, otherwise the row's view holder.
     */
    public final Object extra;

    public ClickActionListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                BookMarkPlayActivity activity = (BookMarkPlayActivity) target;
                AlertDialog dialog = (AlertDialog) extra;
                // The timer is static and may be null, so it is checked before being cancelled;
                // cancelling it stops further ticks once the quiz is left.
                if (BookMarkPlayActivity.countDownTimer != null) {
                    BookMarkPlayActivity.countDownTimer.cancel();
                }
                dialog.dismiss();
                AppConstants.challengeTime = activity.totalMillis;
                // Time taken is total time minus the time still left, e.g. 60000 total with 15000
                // left gives 45000; it must be read before the counters are reset below.
                AppConstants.timeTaken = AppConstants.challengeTime - BookMarkPlayActivity.savedRemainingMillis;
                // The static counters are reset so the next quiz does not start with leftover
                // time.
                BookMarkPlayActivity.savedRemainingMillis = 0;
                BookMarkPlayActivity.remainingMillis = 0;
                activity.totalMillis = 0;

                Intent intent = new Intent(activity.getApplicationContext(), ResultActivity.class);
                intent.putExtra("QuestionArray", activity.questions);
                intent.putExtra("from", "BookMarkPlay");
                activity.startActivity(intent);
                // Finishing means Back from the result screen does not return to the ended quiz.
                activity.finish();
                break;
            default:
                SingleLineQuestionAdapter adapter = (SingleLineQuestionAdapter) target;
                SingleLineQuestionAdapter.SingleLineViewHolder viewHolder = (SingleLineQuestionAdapter.SingleLineViewHolder) extra;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The position is read when the click happens, so the shared text comes from the
                // row's current place in the list.
                sendIntent.putExtra(Intent.EXTRA_TITLE, adapter.questions.get(viewHolder.getAdapterPosition()).question);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Question:\n" + adapter.questions.get(viewHolder.getAdapterPosition()).question + "\nAnswer:\n" + adapter.questions.get(viewHolder.getAdapterPosition()).answer);
                sendIntent.setType("text/plain");
                adapter.context.startActivity(Intent.createChooser(sendIntent, "Share To: "));
                break;
        }
    }
}
