/*
 * Background half of one-liner PDF creation, queued on the diskIO executor by
 * OneLinerPdfDialogListener. It asks PdfHelper to write the chosen items to the file, honouring
 * the activity's addAnswers flag. On success it records the file's name and absolute path in
 * PdfDatabase through the bookmark DAO, then posts a PdfReadyTask to the main-thread executor to
 * enable the result dialog's buttons. On failure the dialog is closed through
 * PdfHelper.showPdfFailed.
 */
package app.callbacks;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.PdfRecord;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;
import app.images.AppConstants;
import app.images.PdfHelper;

public final class PdfGenerationTask implements Runnable {

    public final OneLinerPdfGeneratorActivity activity;
    public final ArrayList<ItemModel> items;
    public final File pdfFile;
    public final String fileName;
    public final ProgressBar progressBar;
    public final AppCompatButton viewButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton printButton;

    public PdfGenerationTask(OneLinerPdfGeneratorActivity activity, ArrayList<ItemModel> items, File pdfFile, String fileName, ProgressBar progressBar, AppCompatButton viewButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton printButton) {
        this.activity = activity;
        this.items = items;
        this.pdfFile = pdfFile;
        this.fileName = fileName;
        this.progressBar = progressBar;
        this.viewButton = viewButton;
        this.dialog = dialog;
        this.shareButton = shareButton;
        this.printButton = printButton;
    }

    @Override
    public final void run() {
        try {
            // On a false result or an IOException, nothing is recorded and the dialog closes with
            // a message.
            if (PdfHelper.createOneLinerPdf(activity, items, pdfFile, activity.addAnswers)) {
                AppConstants.selectedItems.clear();
                PdfRecord record = new PdfRecord();
                record.pdfName = fileName;
                record.pdfPath = pdfFile.getAbsolutePath();
                // The database insert happens on this worker thread, before any UI step is posted.
                PdfDatabase.getInstance(activity).getBookmarkDao().insertPdfRecord(record);
                // UI work is posted to the mainThread executor because the views were created on
                // the main thread.
                AppExecutors.getInstance().mainThread.execute(new PdfReadyTask(activity, progressBar, pdfFile, viewButton, dialog, shareButton, printButton));
            } else {
                PdfHelper.showPdfFailed(activity, dialog);
            }
        } catch (IOException e) {
            Log.e("IOException", e.toString());
            PdfHelper.showPdfFailed(activity, dialog);
        }
    }
}
