package app.quiz.ui;

import android.app.ProgressDialog;

import java.io.File;

import app.bookmark.db.AppExecutors;
import app.images.PdfWriter2;

/**
 * Downloads a "link" PDF of the first tab into the app files dir as
 * mainCategory_firstTabName_title.pdf, then opens it on the main thread. Runs on networkIO.
 */
public final class PdfDownloadTask implements Runnable {
    public final PdfViewerFragment fragment;
    public final String urlString;
    public final ProgressDialog progress;

    public PdfDownloadTask(PdfViewerFragment fragment, String urlString, ProgressDialog progress) {
        this.fragment = fragment;
        this.urlString = urlString;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Same name as the cache check in onViewCreated() and loadPdf().
        File file = new File(fragment.requireActivity().getFilesDir() + File.separator + fragment.mainCategory + "_" + fragment.mPdfTab.firstTabName + "_" + fragment.title + ".pdf");
        // PdfWriter2.write blocks this network thread. Its result and the dialog go to PdfOpenTask
        // on the main thread, which dismisses the dialog. requireActivity throws if the fragment
        // was detached before run.
        AppExecutors.getInstance().mainThread.execute(new PdfOpenTask(fragment, this.progress, PdfWriter2.write(this.urlString, file, this.progress)));
    }
}
