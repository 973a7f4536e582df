package app.callbacks;

import android.net.Uri;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import java.io.File;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;

/**
 * Runs on the main thread once the PDF exists: hides progress and activates the open, share and
 * view buttons.
 */
public final class PdfReadyTask3 implements Runnable {
    public final GeneratePdfActivity activity;
    public final ProgressBar progressBar;
    public final File file;
    public final AppCompatButton openButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton viewButton;

    public PdfReadyTask3(GeneratePdfActivity activity, ProgressBar progressBar, File file, AppCompatButton openButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton viewButton) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.file = file;
        this.openButton = openButton;
        this.dialog = dialog;
        this.shareButton = shareButton;
        this.viewButton = viewButton;
    }

    @Override
    public final void run() {
        GeneratePdfActivity activity = this.activity;
        ProgressBar progressBar = this.progressBar;
        File file = this.file;
        AppCompatButton openButton = this.openButton;
        AlertDialog dialog = this.dialog;
        AppCompatButton shareButton = this.shareButton;
        AppCompatButton viewButton = this.viewButton;
        // Fills the bar before hiding it, so it ends at 100 even if shown again.
        progressBar.setProgress(100);
        progressBar.setVisibility(8);
        // The authority must match the FileProvider declared for this package, or building the URI
        // fails.
        String authority = activity.getPackageName() + ".provider";
        // A content URI is used for sharing, since other apps are given a URI instead of the file
        // path.
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        openButton.setOnClickListener(new PdfViewClickListener(activity, file, dialog));
        shareButton.setOnClickListener(new SharePdfListener(activity, uri, dialog));
        viewButton.setOnClickListener(new ActionClickListener(activity, file, dialog, 0));
    }
}
