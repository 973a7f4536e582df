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
 * share and cancel buttons.
 */
public final class PdfReadyTask implements Runnable {

    public final OneLinerPdfGeneratorActivity activity;
    public final ProgressBar progressBar;
    public final File file;
    public final AppCompatButton viewButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton cancelButton;

    public PdfReadyTask(OneLinerPdfGeneratorActivity activity, ProgressBar progressBar, File file, AppCompatButton viewButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton cancelButton) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.file = file;
        this.viewButton = viewButton;
        this.dialog = dialog;
        this.shareButton = shareButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public final void run() {
        progressBar.setProgress(100);
        progressBar.setVisibility(View.GONE);
        // The file is exposed through the app's "<package>.provider" content authority, so other
        // apps receive a content URI instead of a file path.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        viewButton.setOnClickListener(new OneLinerOpenClickListener(activity, file, dialog));
        shareButton.setOnClickListener(new ShareOrOpenClickListener(activity, uri, dialog, 0));
        cancelButton.setOnClickListener(new PdfShareClickListener(activity, file, dialog, 0));
    }
}
