package tasks;

import com.google.android.material.snackbar.Snackbar;

import app.bookmark.db.AppExecutors;
import app.quiz.ui.PdfViewerFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ReviewActivity;

/**
 * Runnable whose kind picks the job and the type of target. Kind 1 (ReviewActivity, run on the disk
 * executor) sets up the review pager on the main thread. Kind 2 (PdfViewerFragment, run on the main
 * thread) tells that the page was bookmarked.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 2 is treated as a ReviewActivity target.
        switch (kind) {
            case 2: {
                PdfViewerFragment fragment = (PdfViewerFragment) target;
                // Must run on the main thread; pdfView must be in a window for the snackbar to
                // find a parent.
                Snackbar.make(fragment.pdfView, "This page is bookmarked!", Snackbar.LENGTH_SHORT).show();
                return;
            }
            default: {
                ReviewActivity activity = (ReviewActivity) target;
                // The adapter is built and set on the main thread, since this runs on the disk
                // executor. questions is read when that lambda runs.
                AppExecutors.getInstance().mainThread.execute(() -> activity.viewPager.setAdapter(activity.new ReviewPagerAdapter(activity.getSupportFragmentManager(), activity.questions)));
            }
        }
    }
}
