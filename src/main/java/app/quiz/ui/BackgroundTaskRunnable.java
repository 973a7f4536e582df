/*
 * Runs one of two jobs, chosen by mode. Mode 0 toggles a bookmark for the page a PdfViewerFragment
 * is showing. It copies the viewer's title, tab data, password and page into a Chapter, looks for
 * a stored record with the same key, and then deletes that record or inserts the new one. It then
 * posts a UI follow-up to the main-thread executor, so this job does its database work on whatever
 * thread runs it. Any other mode fills a PdfDashboardFragment's ad container with an adaptive
 * banner sized to that container, and since it builds and attaches views it has to run on the main
 * thread.
 */
package app.quiz.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.fragment.app.Fragment;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Chapter;
import app.bookmark.db.QuizDao;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Selects the job: 0 means the bookmark toggle, and every other value means the banner ad.
     */
    public final int mode;
    /**
     * Cast to PdfViewerFragment for mode 0 and to PdfDashboardFragment otherwise, so a target of
     * the wrong type throws ClassCastException.
     */
    public final Fragment target;

    public BackgroundTaskRunnable(int mode, Fragment target){
        this.mode = mode;
        this.target = target;
    }


    @Override
    public void run() {
        switch (this.mode){
            case 0:{
                PdfViewerFragment host = (PdfViewerFragment)target;
                PdfDatabase database = PdfDatabase.getInstance(host.requireContext().
                        getApplicationContext());
                // The candidate record is built before the lookup but is only written if no match
                // is found.
                Chapter c = new Chapter();
                c.chapter = host.title;
                c.firstTabName = host.mPdfTab.firstTabName;
                c.secondTabName = host.mPdfTab.secondTabName;
                c.firstTabPdf = host.mPdfTab.firstTabPdf;
                c.secondTabPdf = host.mPdfTab.secondTabPdf;
                c.firstPageType = host.mPdfTab.firstTabType;
                c.secondPageType = host.mPdfTab.secondTabType;
                c.password = host.password;
                c.isPasswordProtected = host.mPdfTab.isPasswordProtected;
                // Stored page numbers are one-based: a currentPage of 4 is saved as 5, and the
                // lookup below adds the same 1 so the two agree.
                c.pageNumber = host.currentPage + 1;
                c.mainCat = host.mainCategory;
                c.queAns = host.mPdfTab.firstTabName;
                c.showFirstFab = host.mPdfTab.showFirstFab;
                c.showSecondFab = host.mPdfTab.showSecondFab;

                QuizDao dao = database.getBookmarkDao();
                // Matches on title, main category, one-based page and first tab name only, so a
                // stored record that differs only in other fields still counts as the same
                // bookmark.
                Chapter res = dao
                        .findChapter(
                                host.title,
                                host.mainCategory,
                                host.currentPage + 1, host.mPdfTab.firstTabName);

                // An existing bookmark for this page is removed, otherwise one is added
                QuizDao bookmarkDao = database.getBookmarkDao();
                if (res != null) {
                    bookmarkDao.deleteChapter(res);
                    // The removal notice touches views, so it is posted to the main thread instead
                    // of running on this worker thread.
                    AppExecutors.getInstance().mainThread
                            .execute(new BookmarkDeletedNotifier(host));
                } else {
                    bookmarkDao.insertChapter(c);
                    // After the insert, tasks.DelayedRunnable with code 2 receives the viewer on
                    // the main thread.
                    AppExecutors.getInstance().mainThread
                            .execute(new tasks.DelayedRunnable(2,host));
                }

                return;


            }
            default:{
                PdfDashboardFragment host = (PdfDashboardFragment)target;
                // A new AdView is created on each run; clearing the container first keeps only the
                // newest banner in it.
                AdView adView = new AdView(host.requireContext());
                adView.setAdUnitId(host.getString(R.string.Banner));
                host.adContainer.removeAllViews();
                host.adContainer.addView(adView);
                Display display = host.requireActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // Container width in pixels; it reads 0 when the container has not been measured
                // yet.
                float adWidthPixels = host.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The adaptive size API takes dp, so pixels are divided by density: 1080 px at
                // density 2.75 gives 392.7, which is truncated to 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                // Height is chosen by the ads library for this width in the current orientation.
                adView.setAdSize(AdSize
                        .getCurrentOrientationAnchoredAdaptiveBannerAdSize(host.requireContext(), adWidth));


                // A plain request with no extra targeting or extras.
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);
                return;
            }

        }
    }
}
