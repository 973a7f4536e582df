/*
 * On a click, and only while the owning TestRecordAdapter has a listener set, hands a
 * BookmarkRunnable built with the record to the shared disk-IO executor; the position argument is
 * accepted but not kept.
 */
package app.adapter;

import android.view.View;

import app.bookmark.db.BookmarkEntity;
import app.quiz.ui.BookmarkRunnable;

import app.bookmark.db.AppExecutors;

public final class RecordActionClickListener implements View.OnClickListener {
    public final TestRecordAdapter adapter;
    public final BookmarkEntity record;

    public RecordActionClickListener(TestRecordAdapter adapter, BookmarkEntity record, int position) {
        this.adapter = adapter;
        this.record = record;
    }

    public final void onClick(View view) {
        if (adapter.listener != null) {
            AppExecutors.getInstance().diskIO.execute(new BookmarkRunnable(1, record));
        }
    }
}
