package app.quiz.ui;

import com.google.android.material.snackbar.Snackbar;

import app.bookmark.db.BookmarkEntity;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Action 0 runs on the main thread to confirm a new bookmark. Any other action deletes the test record
 * from the database, so it must run off the main thread.
 */
public final class BookmarkRunnable implements Runnable {
    public final int action;
    public final Object target;

    public BookmarkRunnable(int action, Object target){
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action){
            case 0:{
                ReviewFragment host = (ReviewFragment)target;
                Snackbar.make(host.topLayout,
                        "You have bookmarked MCQ!", Snackbar.LENGTH_SHORT).show();
                host.bookmarkItem.setIcon(R.drawable.ic_baseline_bookmark);
                return;
            }
            default:{
                BookmarkEntity bookmark = (BookmarkEntity)target;
                MainActivity.singleLineDatabase
                        .getQuizDao().deleteResult(bookmark);

            }
        }
    }



}
