/*
 * Final UI step of PDF generation, posted by PdfSaveTask to the main-thread executor after the
 * file is written and recorded. It turns the file into a content URI and binds three listeners to
 * buttons of the same dialog, each of which is also given that dialog.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import java.io.File;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;

/**
 * Runs on the main thread once the PDF exists: hides progress and activates the view, share and
 * print buttons.
 */
public final class PdfReadyTask3 implements Runnable {
    public final GeneratePdfActivity activity;
    public final ProgressBar progressBar;
    public final File pdfFile;
    public final AppCompatButton viewButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton printButton;

    public PdfReadyTask3(GeneratePdfActivity activity, ProgressBar progressBar, File pdfFile, AppCompatButton viewButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton printButton) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.pdfFile = pdfFile;
        this.viewButton = viewButton;
        this.dialog = dialog;
        this.shareButton = shareButton;
        this.printButton = printButton;
    }

    @Override
    public final void run() {
        progressBar.setProgress(100);
        progressBar.setVisibility(View.GONE);
        // The authority is the package name plus .provider, for example com.example.app.provider,
        // and must match a FileProvider declared for the app, or getUriForFile throws.
        String authority = activity.getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(activity, authority, pdfFile);
        viewButton.setOnClickListener(new PdfViewClickListener(activity, pdfFile, dialog));
        // Sharing gets the content URI, while viewing and printing get the File itself.
        shareButton.setOnClickListener(new SharePdfListener(activity, uri, dialog));
        printButton.setOnClickListener(new ActionClickListener(activity, pdfFile, dialog, 0));
    }
}
