package app.listeners;

import android.view.View;

import app.adapter.GeneratePdfAdapter;
import app.model.ItemModel;

/**
 * Tap on a question picture of the worksheet list: shows it full size. The payload is the item of
 * an image question (its question text is the asset name) or the "text#image" parts of a mixed one.
 */
public final class PdfImageClickListener implements View.OnClickListener {
    public final int kind;
    public final GeneratePdfAdapter adapter;
    public final Object payload;

    public PdfImageClickListener(int kind, GeneratePdfAdapter adapter, Object payload) {
        this.kind = kind;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Any other payload must be a String[] with the image name at index 1, or the cast throws.
        if (payload instanceof ItemModel) {
            adapter.showImageDialog(adapter.activity, ((ItemModel) payload).question);
        } else {
            adapter.showImageDialog(adapter.activity, ((String[]) payload)[1]);
        }
    }
}
