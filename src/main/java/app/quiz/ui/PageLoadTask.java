package app.quiz.ui;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Chapter;
import app.bookmark.db.QuizDao;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/**
 * Reads the chapter bookmark for the current page off the main thread, then posts the result back to
 * it.
 */
public final class PageLoadTask
 implements Runnable
{
    public final PdfViewerFragment fragment;
    
	@Override
	public final void run() {
		QuizDao quizDao = PdfDatabase.getInstance(fragment.requireContext()).getBookmarkDao();
		// Pages are stored one-based, so viewer page 0 is saved as 1.
		int page = fragment.currentPage + 1;
		Chapter chapter = quizDao.findChapter(fragment.title, fragment.mainCategory, page, fragment.mPdfTab.firstTabName);
		AppExecutors.getInstance().mainThread.execute(new BookmarkIconUpdater(fragment, chapter));
	}

	public PageLoadTask(PdfViewerFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
