package app.quiz.ui;

import android.app.ProgressDialog;

import java.io.File;

import app.bookmark.db.AppExecutors;
import app.images.PdfWriter2;

/**
 * Background task that downloads the document at urlString to a PDF file in app storage, then
 * opens the result on the main thread.
 */
public final class PdfTabsDownloadTask implements Runnable {
    public final PdfTabsFragment fragment;
    /**
     * For "link" tabs this is tabData.secondTabPdf.
     */
    public final String urlString;
    public final ProgressDialog progress;

    /**
     * The fragment must still be attached when run starts, since run calls requireActivity, which
     * throws otherwise. The dialog is closed by PdfOpenTask, not here.
     */
    public PdfTabsDownloadTask(PdfTabsFragment pdfTabsFragment, String str, ProgressDialog progressDialog) {
        this.fragment = pdfTabsFragment;
        this.urlString = str;
        this.progress = progressDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The file name is built as mainCategory_tabName_title.pdf, so downloading the same tab
        // again reuses the same path.
        File file = new File(fragment.requireActivity().getFilesDir() + File.separator + fragment.mainCategory + "_" + fragment.tabData.secondTabName + "_" + fragment.title + ".pdf");
        // The write blocks this thread. Its result and the progress dialog go to PdfOpenTask on
        // the main thread.
        AppExecutors.getInstance().mainThread.execute(new PdfOpenTask(this.fragment, this.progress, PdfWriter2.write(this.urlString, file, this.progress)));
    }
}
