package app.quiz.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdView;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.Chapter;
import app.bookmark.db.QuizDao;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/**
 * Runnable that does two jobs, chosen by `mode`. Mode 0 toggles a bookmark for the current PDF
 * page, and any other value loads a banner ad into the dashboard. The cast for each mode must
 * match the target passed in.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final int mode;
    public final androidx.fragment.app.p_2 target;

    public BackgroundTaskRunnable(int mode, androidx.fragment.app.p_2 target){
        this.mode = mode;
        this.target = target;
    }


    @Override
    public void run() {
        switch (this.mode){
            case 0:{
                PdfViewerFragment host = (PdfViewerFragment)target;
                String[] permissions = PdfViewerFragment.storagePermissions;
                PdfDatabase database = PdfDatabase.getInstance(host.c0().
                        getApplicationContext());
                // The page number is stored 1-based, so page index 0 is saved as 1. The lookup
                // below uses the same +1, so inserts and lookups refer to the same row.
                Chapter c = new Chapter();
                c.title = host.title;
                c.name = host.tabs.name;
                c.itemKey = host.tabs.itemKey;
                c.url = host.tabs.url;
                c.image = host.tabs.image;
                c.categoryName = host.tabs.categoryName;
                c.subCategoryName = host.tabs.subCategoryName;
                c.password = host.password;
                c.detail = host.tabs.detail;
                c.pageNumber = host.currentPage + 1;
                c.mainCategory = host.mainCategory;
                c.pdfKey = host.tabs.itemKey;
                c.date = host.tabs.date;
                c.size = host.tabs.size;

                QuizDao dao = database.getBookmarkDao();
                // Looks for an existing bookmark matching this title, category, page and item key.
                Chapter res = dao
                        .createChapter(
                                host.title,
                                host.mainCategory,
                                host.currentPage + 1, host.tabs.itemKey);

                // An existing bookmark for this page is removed, otherwise one is added
                QuizDao bookmarkDao = database.getBookmarkDao();
                // The database work runs on the calling thread. Only the user feedback is posted
                // to the main thread.
                if (res != null) {
                    bookmarkDao.deleteChapter(res);
                    AppExecutors.getInstance().mainThread
                            .execute(new BookmarkDeletedNotifier(host));
                } else {
                    bookmarkDao.insertChapter(c);
                    AppExecutors.getInstance().mainThread
                            .execute(new g1.DelayedRunnable(2,host));
                }

                return;


            }
            default:{
                PdfDashboardFragment host = (PdfDashboardFragment)target;
                int i = PdfDashboardFragment.INITIAL_ITEM;
                AdView adView = new AdView(host.c0());
                adView.setAdUnitId(host.A(R.string.Banner));
                // Removing old views first keeps a single banner in the container when this runs
                // again.
                host.adContainer.removeAllViews();
                host.adContainer.addView(adView);
                Display display = host.a0().getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = host.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The ad width is converted from pixels to dp; for example, 1080 px at density
                // 2.75 gives 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                adView.setAdSize(p3.f_2
                        .a(host.c0(), adWidth));


                p3.e_2.a_2 builder = new p3.e_2.a_2();
                p3.e_2 adRequest = new p3.e_2(builder);
                adView.a(adRequest);
                return;
            }

        }
    }
}
