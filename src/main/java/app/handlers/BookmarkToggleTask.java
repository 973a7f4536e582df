/*
 * Splits each page-bookmark action across two threads by posting new instances of itself. Database
 * work runs in the instance given to diskIO and UI work in the instance given to the main-thread
 * executor. The found row or the outcome travels in the new task's chapter or kind. The check and
 * the toggle both look up the row by the fragment's title, main category, current page plus one
 * and second tab name, so they match the same row.
 */
package app.handlers;

import com.google.android.material.snackbar.Snackbar;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Chapter;
import app.bookmark.db.QuizDao;
import app.quiz.ui.PdfTabsFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/**
 * Page bookmarks of the second PDF tab (BookMarked table; the page is stored 1-based and the tab
 * name as queAns). The kind picks the step: 0 looks the page up on diskIO and posts kind 1, which
 * sets the bookmark icon; 3 toggles the bookmark on diskIO and posts kind 4 (removed) or 5 (added)
 * for the notice.
 */
public final class BookmarkToggleTask implements Runnable {
    public final int kind;
    public final PdfTabsFragment fragment;
    public final Chapter chapter;

    public BookmarkToggleTask(int kind, PdfTabsFragment fragment) {
        this(kind, fragment, null);
    }

    public BookmarkToggleTask(int kind, PdfTabsFragment fragment, Chapter chapter) {
        this.kind = kind;
        this.fragment = fragment;
        this.chapter = chapter;
    }

    @Override
    public final void run() {
        PdfTabsFragment host = this.fragment;
        switch (kind) {
            case 0: {
                QuizDao dao = PdfDatabase.getInstance(host.requireContext().getApplicationContext()).getBookmarkDao();
                // currentPage is 0-based, so a page index of 4 is looked up as pageNumber 5.
                Chapter found = dao.findChapter(host.title, host.mainCategory, host.currentPage + 1, host.tabData.secondTabName);
                // The found row, which may be null, rides in the new task's chapter field. Only
                // whether it is null decides the icon.
                AppExecutors.getInstance().mainThread.execute(new BookmarkToggleTask(1, host, found));
                return;
            }
            case 1:
                // When bookmarkMenuItem is null the lookup result is dropped, with no retry.
                if (host.bookmarkMenuItem != null) {
                    host.bookmarkMenuItem.setIcon(chapter != null ? R.drawable.ic_baseline_bookmark : R.drawable.ic_baseline_bookmark_border);
                }
                return;
            case 3: {
                QuizDao dao = PdfDatabase.getInstance(host.requireContext().getApplicationContext()).getBookmarkDao();
                // The row is looked up again rather than taken from the icon, so the toggle
                // follows what is actually stored.
                Chapter found = dao.findChapter(host.title, host.mainCategory, host.currentPage + 1, host.tabData.secondTabName);
                if (found != null) {
                    dao.deleteChapter(found);
                    AppExecutors.getInstance().mainThread.execute(new BookmarkToggleTask(4, host));
                } else {
                    Chapter bookmark = new Chapter();
                    bookmark.chapter = host.title;
                    bookmark.mainCat = host.mainCategory;
                    // The insert uses the same plus-one page and the second tab name as queAns, so
                    // a later findChapter with these keys finds this row.
                    bookmark.pageNumber = host.currentPage + 1;
                    bookmark.queAns = host.tabData.secondTabName;
                    bookmark.firstTabName = host.tabData.firstTabName;
                    bookmark.secondTabName = host.tabData.secondTabName;
                    bookmark.firstTabPdf = host.tabData.firstTabPdf;
                    bookmark.secondTabPdf = host.tabData.secondTabPdf;
                    bookmark.firstPageType = host.tabData.firstTabType;
                    bookmark.secondPageType = host.tabData.secondTabType;
                    bookmark.isPasswordProtected = host.tabData.isPasswordProtected;
                    bookmark.password = host.password;
                    bookmark.showFirstFab = host.tabData.showFirstFab;
                    bookmark.showSecondFab = host.tabData.showSecondFab;
                    dao.insertChapter(bookmark);
                    AppExecutors.getInstance().mainThread.execute(new BookmarkToggleTask(5, host));
                }
                return;
            }
            // Kinds 4 and 5, and any other kind not handled above, reach here. Only 4 shows the
            // removal text; every other kind shows the added text.
            default:
                Snackbar.make(host.pdfView, kind == 4 ? "You have deleted bookmarked for this page!" : "This page is bookmarked!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
