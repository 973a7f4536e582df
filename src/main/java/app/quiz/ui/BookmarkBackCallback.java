package app.quiz.ui;

import loading.LoadCallback;
import loading.LoadResult;

/**
 * Re-runs the interleaving when a load result arrives, unless the loader is still busy.
 */
public final class BookmarkBackCallback extends LoadCallback
{
    public final BookmarkFragment bookmarkFragment;

	@Override
	public final void onLoadResult(LoadResult result) {
		if (!this.bookmarkFragment.bottomSheet.isLoading())
		{
			this.bookmarkFragment.interleaveItems();
		}
	}

	public BookmarkBackCallback(BookmarkFragment bookmarkFragment)
    {
        super();
        this.bookmarkFragment = bookmarkFragment;
    }
}
