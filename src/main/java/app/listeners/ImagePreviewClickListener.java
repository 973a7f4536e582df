package app.listeners;

import android.view.View;

import app.adapter.BookmarkAdapter2;

/**
 * Tap on a bookmarked question's image: shows the last of its "text#...#image" parts full size.
 */
public final class ImagePreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final BookmarkAdapter2 adapter;
    public final String[] parts;

    public ImagePreviewClickListener(int kind, BookmarkAdapter2 adapter, String[] parts) {
        this.kind = kind;
        this.adapter = adapter;
        this.parts = parts;
    }

    @Override
    public final void onClick(View view) {
        // The last '#' part is used, however many parts come before it; an empty array throws.
        adapter.showNoteDialog(adapter.activity, parts[parts.length - 1]);
    }
}
