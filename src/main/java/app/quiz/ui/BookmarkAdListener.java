/*
 * When a native ad fails to load and the bookmark fragment's loader is idle, merges the ads
 * already loaded into the fragment's list.
 */
package app.quiz.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BookmarkAdListener extends AdListener
{
    public final BookmarkFragment bookmarkFragment;

	@Override
	public final void onAdFailedToLoad(LoadAdError result) {
		if (!this.bookmarkFragment.adLoader.isLoading())
		{
			this.bookmarkFragment.interleaveItems();
		}
	}

	public BookmarkAdListener(BookmarkFragment bookmarkFragment)
    {
        super();
        this.bookmarkFragment = bookmarkFragment;
    }
}
