/*
 * Completes the theory PDF dialog after TheoryPdfTask has written and recorded the file: it fills
 * and hides the progress bar, makes a content Uri for the file and wires the view, share and print
 * buttons. TheoryPdfTask posts it to the main-thread executor because every step here touches
 * views.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import java.io.File;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;

public final class PdfReadyTask2 implements Runnable {
    public final TheoryPdfGeneratorActivity activity;
    public final ProgressBar progressBar;
    public final File pdfFile;
    public final AppCompatButton viewButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton printButton;

    public PdfReadyTask2(TheoryPdfGeneratorActivity activity, ProgressBar progressBar, File pdfFile, AppCompatButton viewButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton printButton) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.pdfFile = pdfFile;
        this.viewButton = viewButton;
        this.dialog = dialog;
        this.shareButton = shareButton;
        this.printButton = printButton;
    }

    @Override
    public void run() {
        progressBar.setProgress(100);

        progressBar.setVisibility(View.GONE);

        // FileProvider.getUriForFile needs a provider whose authority is the package name plus
        // ".provider" and whose paths cover pdfFile, otherwise it throws IllegalArgumentException;
        // only the share button uses the Uri, while view and print take the File.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", pdfFile);

        // Mode 1 selects ShareOrOpenClickListener's branch that opens the file in ShowPdfActivity.
        viewButton.setOnClickListener(new ShareOrOpenClickListener(activity, pdfFile, dialog, 1));

        shareButton.setOnClickListener(new PdfShareClickListener(activity, uri, dialog, 1));

        printButton.setOnClickListener(new PrintPdfClickListener(activity, pdfFile, dialog));
    }

}
