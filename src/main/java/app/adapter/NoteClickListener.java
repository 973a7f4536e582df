/*
 * Opens BookmarkAdapter2's full-screen image dialog for the question at the position fixed at bind
 * time, using that question string as the image name.
 */
package app.adapter;

import android.view.View;

public final class NoteClickListener implements View.OnClickListener {
    public final BookmarkAdapter2 adapter;
    public final int position;

    public NoteClickListener(BookmarkAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.showNoteDialog(this.adapter.activity, this.adapter.notes.get(this.position).question);
    }
}
