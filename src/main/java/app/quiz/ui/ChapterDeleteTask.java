package app.quiz.ui;

import app.bookmark.db.Chapter;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/**
 * Deletes a bookmarked chapter; must run off the main thread and while the bookmark fragment is
 * still attached.
 */
public final class ChapterDeleteTask implements Runnable {
        public final CallbackHolder owner;
        public final Chapter item;

        public ChapterDeleteTask(CallbackHolder owner, Chapter item) {
            this.owner = owner;
            this.item = item;
        }

        @Override
        public final void run() {
            // requireActivity throws IllegalStateException if the fragment was detached before
            // this task runs.
            PdfDatabase.getInstance(owner.fragment.requireActivity()).getBookmarkDao().deleteChapter(item);
        }
    }
