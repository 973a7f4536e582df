/*
 * Runnable that shows a short snackbar, anchored to the PDF view and sliding in, telling the user
 * that the bookmark for this page was deleted.
 */
package app.quiz.ui;

import com.google.android.material.snackbar.Snackbar;

public final class BookmarkDeletedNotifier implements Runnable {
    public final PdfViewerFragment fragment;

    public BookmarkDeletedNotifier(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Snackbar snackbar = Snackbar.make(this.fragment.pdfView, "You have deleted bookmarked for this page!", Snackbar.LENGTH_SHORT);
        // The slide animation is set before showing.
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackbar.show();
    }
}
