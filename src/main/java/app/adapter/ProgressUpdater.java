/*
 * Runs on the disk executor and queries the right, wrong and total counts for one category of the
 * adapter's quiz. It derives a whole-number percentage of right answers. It then posts the results
 * to the main thread as a ProgressUiUpdater for the captured holder.
 */
package app.adapter;

import app.bookmark.db.AppExecutors;

public final class ProgressUpdater implements Runnable {
    public final ProgressAdapter adapter;
    public final int position;
    public final ProgressAdapter.ProgressViewHolder holder;

    public ProgressUpdater(ProgressAdapter adapter, int position, ProgressAdapter.ProgressViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void run() {
        int returnCorrectColumn = adapter.database.getQuizDao().getRightCount(adapter.quizId, adapter.items.get(position).id);
        int returnWrongColumn = adapter.database.getQuizDao().getWrongCount(adapter.quizId, adapter.items.get(position).id);
        int returnTotalColumn = adapter.database.getQuizDao().getTotalCount(adapter.quizId, adapter.items.get(position).id);
        int pie_complete = 0;

        // A category with no questions would cause a division by zero, so its percentage stays 0.
        if (returnTotalColumn > 0) {
            // Integer division truncates: 7 right out of 12 gives 700 / 12 = 58.
            pie_complete = (returnCorrectColumn * 100) / returnTotalColumn;
        }

        // View changes must happen on the main thread, which is why the results are handed off
        // here.
        AppExecutors.getInstance().mainThread.execute(new ProgressUiUpdater(holder, pie_complete, returnTotalColumn, returnCorrectColumn, returnWrongColumn));
    }
}
