package app.callbacks;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import app.adapter.SingleLineQuestionAdapter;
import app.bookmark.db.AppExecutors;
import app.bookmark.db.Question2;
import app.bookmark.db.QuizDao;
import app.bookmark.db.TheoryBookmark;
import app.quiz.ui.ClickListenerImpl;


import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ReviewActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryQuestionActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/**
 * Runs one of four unrelated jobs chosen by kind; target and payload are cast to the types that
 * kind expects, so a mismatch fails with ClassCastException at run time.
 */
public final class ActionRunnable implements Runnable {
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

                // Database lookup, so this case is meant to run off the main thread; the menu
                // change is posted back to the main thread.
                TheoryBookmark mark = PdfDatabase.getInstance(activity).getBookmarkDao().createTest(activity.category, activity.subCategory, activity.question1, activity.answer);
                // An id of zero or less counts as no bookmark, the same as a null result.
                if (mark != null && mark.id > 0) {
                    AppExecutors.getInstance().mainThread.execute(() -> menu.findItem(R.id.book_mark).setIcon(R.drawable.ic_baseline_bookmark));
                    return;
                }
                AppExecutors.getInstance().mainThread.execute(new MenuUpdateRunnable(0, menu));
                return;
            }
            case 1: {
                SingleLineQuestionAdapter adapter = (SingleLineQuestionAdapter) target;
                SingleLineQuestionAdapter.SingleLineViewHolder v = (SingleLineQuestionAdapter.SingleLineViewHolder) payload;
                // The holder position from c() is read twice; it must still index
                // adapter.questions, or get() throws.
                Question2 question = MainActivity.singleLineDatabase.getQuizDao().findQuestion(adapter.title, adapter.subTitle, adapter.questions.get(v.getAdapterPosition()).question, adapter.questions.get(v.getAdapterPosition()).answer);
                if (question != null && question.id > 0) {
                    AppExecutors.getInstance().mainThread.execute(() -> v.bookmarkButton.setImageResource(R.drawable.ic_baseline_bookmark));
                    return;
                }
                AppExecutors.getInstance().mainThread.execute(() -> v.bookmarkButton.setImageResource(R.drawable.ic_baseline_bookmark_border));
                return;
            }
            case 3: {
                TheoryQuestionActivity activity = (TheoryQuestionActivity) target;
                MenuItem item = (MenuItem) payload;
                QuizDao dao = PdfDatabase.getInstance(activity).getBookmarkDao();
                // The bookmark menu item: a stored bookmark is removed (deleteTest), otherwise the
                // question is stored (updateTest); the item then shows the new state.
                TheoryBookmark mark = dao.createTest(activity.category, activity.subCategory, activity.question1, activity.answer);
                if (mark != null && mark.id > 0) {
                    dao.deleteTest(mark);
                    AppExecutors.getInstance().mainThread.execute(() -> item.setIcon(R.drawable.ic_baseline_bookmark_border));
                    return;
                }
                TheoryBookmark bookmark = new TheoryBookmark();
                bookmark.category = activity.category;
                bookmark.subcategory = activity.subCategory;
                bookmark.question = activity.question1;
                bookmark.answer = activity.answer;
                dao.updateTest(bookmark);
                AppExecutors.getInstance().mainThread.execute(() -> item.setIcon(R.drawable.ic_baseline_bookmark));
                return;
            }
            default: {
                ClickListenerImpl adapter = (ClickListenerImpl) target;
                ArrayList arrayList = (ArrayList) payload;
                // Passes the challenge question list to the review screen tagged as coming from
                // "challenge".
                Intent intent = new Intent(adapter.fragment.requireActivity(), ReviewActivity.class);
                intent.putExtra("from", "challenge");
                intent.putExtra("questionArray", arrayList);
                adapter.fragment.startActivity(intent);
            }
        }
    }
}
