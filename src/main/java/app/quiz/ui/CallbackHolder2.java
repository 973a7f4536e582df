/*
 * A MixedItemAdapter.Listener that only carries its PdfListFragment; DeleteFileRunnable reaches
 * the fragment's database through host.
 */
package app.quiz.ui;

import app.adapter.MixedItemAdapter;

public final class CallbackHolder2 implements MixedItemAdapter.Listener {
    public final PdfListFragment host;

    public CallbackHolder2(PdfListFragment host){
        this.host = host;
    }
}
