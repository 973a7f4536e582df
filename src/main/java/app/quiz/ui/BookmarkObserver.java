/*
 * Observer for the theory bookmark list. On each change it shows or hides the empty-state text and
 * builds a new adapter for the recycler view from the delivered list.
 */
package app.quiz.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BookmarkAdapter3;
import app.callbacks.GeneratePdfObserver;

public final class BookmarkObserver implements androidx.lifecycle.Observer {
    public final TheoryBookmarkFragment fragment;

    public BookmarkObserver(TheoryBookmarkFragment theoryBookmarkFragment) {
        this.fragment = theoryBookmarkFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        List list = (List) value;
        if (list.isEmpty()) {
            fragment.emptyText.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyText.setVisibility(View.GONE);
        }
        // A new adapter is built on every change rather than updating the old one. Because the
        // value is cast to ArrayList, the observed source has to deliver that type.
        BookmarkAdapter3 bookmarkAdapter3 = new BookmarkAdapter3(fragment.requireContext(), (ArrayList) list);
        fragment.recyclerView.setAdapter(bookmarkAdapter3);
        bookmarkAdapter3.listener = new GeneratePdfObserver(fragment);
    }
}
