/*
 * Runs one of three deferred jobs chosen by kind, casting target and payload to the types that
 * branch expects. Kinds 0 and 1 look up whether a theory question or a single-line question is
 * bookmarked, then post an icon change to the main-thread executor from AppExecutors. Any other
 * kind opens the review screen for a challenge. Kinds 0 and 1 query a database inside run() and
 * touch views only in the posted work.
 */
package app.callbacks;

import android.content.Intent;
import android.view.Menu;

import java.util.ArrayList;

import app.adapter.SingleLineQuestionAdapter;
import app.bookmark.db.AppExecutors;
import app.bookmark.db.Question2;
import app.bookmark.db.TheoryBookmark;
import app.quiz.ui.ClickListenerImpl;

import tasks.MenuBookmarkAction;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ReviewActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryQuestionActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public final class ActionRunnable implements Runnable {
    /**
     * Branch selector: 0 and 1 pick the bookmark checks, and every other value picks the review
     * launch; target and payload must match that branch, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TheoryQuestionActivity activity = (TheoryQuestionActivity) target;
                Menu menu = (Menu) payload;

                // The bookmark is matched on all four values, and only a non-null row with a
                // positive id counts as saved, so a row with id 0 falls through to the border
                // icon.
                TheoryBookmark mark = PdfDatabase.getInstance(activity).getBookmarkDao().findTheoryBookmark(activity.category, activity.subCategory, activity.questionText, activity.answer);
                if (mark != null && mark.id > 0) {
                    AppExecutors.getInstance().mainThread.execute(new MenuBookmarkAction(1, menu));
                    return;
                }
                // When nothing is found, MenuUpdateRunnable kind 0 sets the book_mark menu item
                // back to the border icon.
                AppExecutors.getInstance().mainThread.execute(new MenuUpdateRunnable(0, menu));
                return;
            }
            case 1: {
                SingleLineQuestionAdapter adapter = (SingleLineQuestionAdapter) target;
                SingleLineQuestionAdapter.SingleLineViewHolder holder = (SingleLineQuestionAdapter.SingleLineViewHolder) payload;
                // The holder position is read twice; it must still index
                // adapter.questions, or get() throws.
                Question2 question = MainActivity.singleLineDatabase.getQuizDao().findQuestion(adapter.title, adapter.subTitle, adapter.questions.get(holder.getAdapterPosition()).question, adapter.questions.get(holder.getAdapterPosition()).answer);
                AppExecutors.getInstance().mainThread.execute(() -> {
                    if (question != null && question.id > 0) {
                        holder.bookmarkButton.setImageResource(R.drawable.ic_baseline_bookmark);
                        return;
                    }
                    holder.bookmarkButton.setImageResource(R.drawable.ic_baseline_bookmark_border);
                });
                return;
            }
            default: {
                ClickListenerImpl listener = (ClickListenerImpl) target;
                ArrayList questions = (ArrayList) payload;
                // The intent starts from the fragment's activity; the list goes as a Serializable
                // extra under questionArray, with from set to challenge.
                Intent intent = new Intent(listener.fragment.requireActivity(), ReviewActivity.class);
                intent.putExtra("from", "challenge");
                intent.putExtra("questionArray", questions);
                listener.fragment.startActivity(intent);
            }
        }
    }
}
