package app.quiz.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Main-thread end of a "link" PDF download: closes the progress dialog, then opens the saved file
 * in the tab that asked for it, or tells the user the download failed.
 */
public final class PdfOpenTask implements Runnable {
    public final Fragment fragment;
    public final ProgressDialog progress;
    public final boolean downloaded;

    public PdfOpenTask(Fragment fragment, ProgressDialog progress, boolean downloaded) {
        this.fragment = fragment;
        this.progress = progress;
        this.downloaded = downloaded;
    }

    @Override
    public final void run() {
        // The dialog closes before the isAdded check, so it is closed even when the tab is gone.
        progress.dismiss();
        // The tab may have been closed while the file was downloading.
        if (!fragment.isAdded()) {
            return;
        }
        if (!downloaded) {
            Toast.makeText(fragment.requireContext(), "Download failed. Please try again.", Toast.LENGTH_SHORT).show();
        } else if (fragment instanceof PdfTabsFragment) {
            PdfTabsFragment topic = (PdfTabsFragment) fragment;
            // This name must match the file PdfTabsDownloadTask wrote; openPdfFromFile adds the
            // directory and the .pdf suffix.
            topic.openPdfFromFile(topic.mainCategory + "_" + topic.tabData.secondTabName + "_" + topic.title);
        } else {
            PdfViewerFragment viewer = (PdfViewerFragment) fragment;
            // This must match the name PdfDownloadTask wrote, minus its .pdf suffix.
            viewer.loadPdf(viewer.mainCategory + "_" + viewer.mPdfTab.firstTabName + "_" + viewer.title);
        }
    }
}
