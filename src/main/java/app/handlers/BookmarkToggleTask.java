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
                Chapter found = dao.findChapter(host.title, host.mainCategory, host.currentPage + 1, host.tabData.secondTabName);
                AppExecutors.getInstance().mainThread.execute(new BookmarkToggleTask(1, host, found));
                return;
            }
            case 1:
                if (host.bookmarkMenuItem != null) {
                    host.bookmarkMenuItem.setIcon(chapter != null ? R.drawable.ic_baseline_bookmark : R.drawable.ic_baseline_bookmark_border);
                }
                return;
            case 3: {
                QuizDao dao = PdfDatabase.getInstance(host.requireContext().getApplicationContext()).getBookmarkDao();
                Chapter found = dao.findChapter(host.title, host.mainCategory, host.currentPage + 1, host.tabData.secondTabName);
                if (found != null) {
                    dao.deleteChapter(found);
                    AppExecutors.getInstance().mainThread.execute(new BookmarkToggleTask(4, host));
                } else {
                    Chapter c = new Chapter();
                    c.chapter = host.title;
                    c.mainCat = host.mainCategory;
                    c.pageNumber = host.currentPage + 1;
                    c.queAns = host.tabData.secondTabName;
                    c.firstTabName = host.tabData.firstTabName;
                    c.secondTabName = host.tabData.secondTabName;
                    c.firstTabPdf = host.tabData.firstTabPdf;
                    c.secondTabPdf = host.tabData.secondTabPdf;
                    c.firstPageType = host.tabData.firstTabType;
                    c.secondPageType = host.tabData.secondTabType;
                    c.isPasswordProtected = host.tabData.isPasswordProtected;
                    c.password = host.password;
                    c.showFirstFab = host.tabData.showFirstFab;
                    c.showSecondFab = host.tabData.showSecondFab;
                    dao.insertChapter(c);
                    AppExecutors.getInstance().mainThread.execute(new BookmarkToggleTask(5, host));
                }
                return;
            }
            default:
                Snackbar.make(host.pdfView, kind == 4 ? "You have deleted bookmarked for this page!" : "This page is bookmarked!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
