/*
 * Runnable that, when run, adds a banner ad to TestRecordsFragment's adContainer using the
 * fragment's activity.
 */
package app.quiz.ui;

import app.images.PdfHelper;

public final class DelayedAdLoader 
    implements Runnable
{
	public final TestRecordsFragment fragment;
	
	@Override
	public final void run() {
		PdfHelper.addBannerAd(this.fragment.requireActivity(), this.fragment.adContainer);
	}

	public DelayedAdLoader(TestRecordsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
