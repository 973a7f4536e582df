/*
 * Tells the user a bookmarked MCQ was deleted and switches the toolbar bookmark icon back to its
 * outline form; since it touches views, it is meant to be posted to the main thread.
 */
package app.quiz.ui;

import com.google.android.material.snackbar.Snackbar;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class BookmarkRemovedRunnable implements Runnable {
    public final ReviewFragment host;

    public BookmarkRemovedRunnable(ReviewFragment host){
        this.host = host;
    }
    @Override
    public void run() {

        Snackbar.make(this.host.topLayout, "You have deleted bookmarked MCQ!", Snackbar.LENGTH_SHORT).show();
        this.host.bookmarkItem.setIcon(R.drawable.ic_baseline_bookmark_border);

    }
}
