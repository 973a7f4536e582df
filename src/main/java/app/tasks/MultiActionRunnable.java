package app.tasks;

import app.adapter.SingleLineQuestionAdapter;
import app.bookmark.db.AppDao;
import app.bookmark.db.AppExecutors;
import app.bookmark.db.Flashcard;
import app.bookmark.db.Question2;
import app.images.PdfHelper;
import app.quiz.ui.PdfListFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Runnable whose job is chosen by kind: 1 (run on the disk executor) bookmarks or un-bookmarks the
 * one-liner of a SingleLineQuestionAdapter row in single_line_bookmark, then shows the new state on
 * the main thread; 2 (posted to the container) loads the banner of the generated-PDF list.
 */
public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionRunnable(int kind, Object target) {
        this(kind, target, null);
    }

    public MultiActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                SingleLineQuestionAdapter adapter = (SingleLineQuestionAdapter) target;
                SingleLineQuestionAdapter.SingleLineViewHolder holder = (SingleLineQuestionAdapter.SingleLineViewHolder) payload;
                // The row is looked up by the holder's current adapter position on the disk
                // thread.
                Flashcard card = adapter.questions.get(holder.getAdapterPosition());
                AppDao dao = MainActivity.singleLineDatabase.getQuizDao();
                // A bookmark matches only on both titles plus the question and answer text. The
                // same one-liner under other titles counts as a separate bookmark.
                Question2 bookmark = dao.findQuestion(adapter.title, adapter.subTitle, card.question, card.answer);
                // A stored row is removed, otherwise the one-liner is stored with its category names
                // and ids.
                if (bookmark != null && bookmark.id > 0) {
                    dao.deleteQuestion(bookmark);
                    // View changes are posted to the main thread because this runs on the disk
                    // executor.
                    AppExecutors.getInstance().mainThread.execute(() -> holder.bookmarkButton.setImageResource(R.drawable.ic_baseline_bookmark_border));
                } else {
                    Question2 question = new Question2();
                    question.catId = adapter.categoryId;
                    question.subCatId = adapter.subCategoryId;
                    question.category = adapter.title;
                    question.subCategory = adapter.subTitle;
                    question.questionText = card.question;
                    question.answer = card.answer;
                    dao.insertQuestion(question);
                    AppExecutors.getInstance().mainThread.execute(() -> holder.bookmarkButton.setImageResource(R.drawable.ic_baseline_bookmark));
                }
                return;
            }
            // Every kind other than 1 lands here, and requireActivity throws if the fragment is no
            // longer attached.
            default: {
                PdfListFragment fragment = (PdfListFragment) target;
                PdfHelper.addBannerAd(fragment.requireActivity(), fragment.adContainer);
            }
        }
    }
}
