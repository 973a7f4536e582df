package tasks;

import android.view.Menu;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Shows the filled bookmark icon, the bookmarked state; runs on the main thread.
 */
public final class MenuBookmarkAction implements Runnable {
    public final int kind;
    public final Menu menu;

    public MenuBookmarkAction(int kind, Menu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void run() {
        // The menu must hold book_mark, or findItem returns null and this throws.
        menu.findItem(R.id.book_mark).setIcon(R.drawable.ic_baseline_bookmark);
    }
}
