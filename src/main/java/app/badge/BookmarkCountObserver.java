package app.badge;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Shows the number of PDF page bookmarks in the drawer badge.
 */
public final class BookmarkCountObserver implements Observer {
    public final TextView countView;

    public BookmarkCountObserver(TextView countView) {
        this.countView = countView;
    }

    @Override
    public final void onChanged(Object data) {
        // data must be a List: another type throws ClassCastException, and null throws
        // NullPointerException.
        countView.setText(String.valueOf(((List) data).size()));
    }
}
