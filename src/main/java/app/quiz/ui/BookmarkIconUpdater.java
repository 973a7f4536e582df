/*
 * Sets the fragment's bookmark menu icon to filled or outlined, based on the chapter it was built
 * with, when run.
 */
package app.quiz.ui;

import android.view.MenuItem;

import app.bookmark.db.Chapter;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class BookmarkIconUpdater implements Runnable {
    public final PdfViewerFragment fragment;
    public final Chapter chapter;

    @Override
    public final void run() {
        int icon;
        MenuItem item;
        if (chapter != null) {
            // Only a positive id counts as bookmarked. A null chapter, or an id of 0 or below,
            // shows the outline icon.
            if (chapter.id > 0) {
                item = fragment.bookmarkItem;
                icon = R.drawable.ic_baseline_bookmark;
            } else {
                item = fragment.bookmarkItem;
                icon = R.drawable.ic_baseline_bookmark_border;
            }
        } else {
            item = fragment.bookmarkItem;
            icon = R.drawable.ic_baseline_bookmark_border;
        }
        // The same menu item is changed in every case; only the icon differs.
        item.setIcon(icon);
    }

    public BookmarkIconUpdater(PdfViewerFragment pdfViewerFragment, Chapter chapter) {
        this.fragment = pdfViewerFragment;
        this.chapter = chapter;
    }
}
