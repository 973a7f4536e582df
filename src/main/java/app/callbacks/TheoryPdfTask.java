/*
 * Writes the theory PDF, records it and hands the dialog back to the main thread.
 * PdfHelper.createPdf renders the chosen questions into pdfFile, including answers when the
 * activity's addAnswers is set. On success it clears AppConstants.selectedItems, stores a
 * PdfRecord in PdfDatabase and posts PdfReadyTask2 to the main-thread executor to wire the
 * dialog's buttons. A false result or an IOException goes to PdfHelper.showPdfFailed instead.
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
import app.images.AppConstants;
import app.images.PdfHelper;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public final class TheoryPdfTask implements Runnable {
    public final TheoryPdfGeneratorActivity activity;
    public final ArrayList questions;
    public final File pdfFile;
    public final String fileName;
    public final ProgressBar progressBar;
    public final AppCompatButton viewButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton printButton;

    public TheoryPdfTask(TheoryPdfGeneratorActivity activity, ArrayList questions, File pdfFile, String fileName, ProgressBar progressBar, AppCompatButton viewButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton printButton) {
        this.activity = activity;
        this.questions = questions;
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
            // When createPdf returns false, nothing is saved and the dialog closes with a
            // message.
            if (PdfHelper.createPdf(activity, questions, pdfFile, activity.addAnswers)) {
                // The shared selection is cleared only after a successful write, so a failed
                // attempt keeps the earlier categories' items for another try.
                AppConstants.selectedItems.clear();
                PdfRecord record = new PdfRecord();
                record.pdfName = fileName;
                record.pdfPath = pdfFile.getAbsolutePath();
                // The record is inserted before the UI task is posted, so the saved list already
                // holds the file when the buttons become usable; its name is the fileName given to
                // the constructor.
                PdfDatabase.getInstance(activity).getBookmarkDao().insert(record);
                AppExecutors.getInstance().mainThread.execute(new PdfReadyTask2(activity, progressBar, pdfFile, viewButton, dialog, shareButton, printButton));
            } else {
                PdfHelper.showPdfFailed(activity, dialog);
            }
        } catch (IOException e) {
            // An I/O failure is logged and then handled the same way as a false result from
            // createPdf.
            Log.e("IOException", e.toString());
            PdfHelper.showPdfFailed(activity, dialog);
        }
    }

}
