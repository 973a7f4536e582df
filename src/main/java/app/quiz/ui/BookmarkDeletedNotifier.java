package app.quiz.ui;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short notice anchored to the PDF view after a page's bookmark is removed.
 */
public final class BookmarkDeletedNotifier implements Runnable {
    public final PdfViewerFragment fragment;

    public BookmarkDeletedNotifier(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Snackbar snackbar = Snackbar.i(this.fragment.pdfView, "You have deleted bookmarked for this page!");
        // Animation mode 0 is set before showing.
        snackbar.c.setAnimationMode(0);
        snackbar.j();
    }
}
