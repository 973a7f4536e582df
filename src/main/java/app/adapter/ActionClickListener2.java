/*
 * Handles clicks on two kinds of target, chosen by the kind code given at construction: kind 0
 * deletes a saved PDF record on the disk-IO executor, away from the main thread, and any other
 * kind asks a review fragment to show an image full size.
 */
package app.adapter;

import android.view.View;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.PdfRecord;
import app.quiz.ui.CallbackHolder2;
import app.quiz.ui.DeleteFileRunnable;
import app.quiz.ui.ReviewFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Object host;
    public final Object payload;
    public final int kind;

    public ActionClickListener2(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                MixedItemAdapter adapter = (MixedItemAdapter) this.host;
                PdfRecord record = (PdfRecord) this.payload;
                // Without an attached listener the click does nothing, and the listener must be a
                // CallbackHolder2 or the cast throws.
                if (adapter.listener != null) {
                    MixedItemAdapter.Listener listener = adapter.listener;
                    CallbackHolder2 callbackHolder = (CallbackHolder2) listener;

                    AppExecutors.getInstance().diskIO.execute(
                            new DeleteFileRunnable(callbackHolder, record)
                    );

                }
                return;

            default:
                ReviewFragment fragment = (ReviewFragment) this.host;
                // The payload array needs at least two entries, because element 1 is the image
                // that is shown.
                String[] image = (String[]) this.payload;
                fragment.showFullImage( image[1]);
        }

    }



}
