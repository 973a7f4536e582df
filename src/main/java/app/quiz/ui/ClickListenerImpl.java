/*
 * Holds the TestRecordsFragment for TestRecordAdapter's record listener and declares no methods of
 * its own.
 */
package app.quiz.ui;

import app.adapter.TestRecordAdapter;

public final class ClickListenerImpl implements TestRecordAdapter.TestRecordListener {
    public final TestRecordsFragment fragment;

    public ClickListenerImpl(TestRecordsFragment testRecordsFragment) {
        this.fragment = testRecordsFragment;
    }
}
