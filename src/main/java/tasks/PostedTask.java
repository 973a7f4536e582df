package tasks;

import app.images.PdfHelper;
import app.quiz.ui.BookmarkFragment;

/**
 * Runnable posted on a view, so it runs once that view is laid out. Kind 1 (BookmarkFragment)
 * fills the fragment's banner container with an adaptive banner ad.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every kind is cast to BookmarkFragment.
        BookmarkFragment fragment = (BookmarkFragment) target;
        // requireActivity throws IllegalStateException if the fragment has left its activity by
        // the time this runs.
        PdfHelper.addBannerAd(fragment.requireActivity(), fragment.bannerContainer);
    }
}
