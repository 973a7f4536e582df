/*
 * Last UI step of the one-liner PDF flow, posted by PdfGenerationTask once the file is written and
 * recorded. The view and print actions receive the File, while sharing receives a content URI.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import java.io.File;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

/**
 * Runs on the main thread once the PDF is written. It hides the progress bar and wires the view,
 * share and print buttons.
 */
public final class PdfReadyTask implements Runnable {

    public final OneLinerPdfGeneratorActivity activity;
    public final ProgressBar progressBar;
    public final File pdfFile;
    public final AppCompatButton viewButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton printButton;

    public PdfReadyTask(OneLinerPdfGeneratorActivity activity, ProgressBar progressBar, File pdfFile, AppCompatButton viewButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton printButton) {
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
        // The bar is filled to 100 of the max set earlier, then removed from layout.
        progressBar.setProgress(100);
        progressBar.setVisibility(View.GONE);
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException if no matching provider is declared or the file lies outside
        // its paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", pdfFile);
        viewButton.setOnClickListener(new OneLinerOpenClickListener(activity, pdfFile, dialog));
        shareButton.setOnClickListener(new ShareOrOpenClickListener(activity, uri, dialog, 0));
        printButton.setOnClickListener(new PdfShareClickListener(activity, pdfFile, dialog, 0));
    }
}
