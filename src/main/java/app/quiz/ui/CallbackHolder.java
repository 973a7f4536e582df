/*
 * Carries the bookmark fragment so ChapterDeleteTask can reach its activity through
 * `owner.fragment`.
 */
package app.quiz.ui;

import app.adapter.BookmarkAdapter;

public final class CallbackHolder implements BookmarkAdapter.Listener{
    public final BookmarkFragment fragment;

    public CallbackHolder(BookmarkFragment fragment) {
        this.fragment = fragment;
    }
}
