/*
 * Writes the selected questions to a PDF and records it, then passes the dialog's widgets on to
 * PdfReadyTask3. The file work and database insert run inside run(), and only the UI follow-up is
 * posted to the main-thread executor. Each run ends one of two ways: the buttons get wired, or
 * showPdfFailed closes the dialog.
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

import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public final class PdfSaveTask implements Runnable {
    public final GeneratePdfActivity activity;
    public final ArrayList questions;
    public final File pdfFile;
    public final String fileName;
    public final ProgressBar progressBar;
    public final AppCompatButton viewButton;
    public final AlertDialog dialog;
    public final AppCompatButton shareButton;
    public final AppCompatButton printButton;

    public PdfSaveTask(GeneratePdfActivity activity, ArrayList questions, File pdfFile, String fileName, ProgressBar progressBar, AppCompatButton viewButton, AlertDialog dialog, AppCompatButton shareButton, AppCompatButton printButton) {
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
            // The activity's addAnswers flag is read when the task runs, not when it is built.
            boolean result = PdfHelper.createQuestionPdf(activity, questions, pdfFile, activity.addAnswers);
            // On failure the selection is kept, no record is saved and the dialog closes with a
            // message.
            if (!result) {
                PdfHelper.showPdfFailed(activity, dialog);
                return;
            }
            // The shared selection is cleared only after the file is written, so the next PDF
            // starts with nothing selected.
            AppConstants.selectedItems.clear();
            PdfRecord pdfRecord = new PdfRecord();
            pdfRecord.pdfName = fileName;
            // The record keeps the given file name and the file's absolute path.
            pdfRecord.pdfPath = pdfFile.getAbsolutePath();
            PdfDatabase.getInstance(activity).getBookmarkDao().insertPdfRecord(pdfRecord);
            // This is posted only after the insert returns, so the buttons become active once the
            // record exists.
            AppExecutors.getInstance().mainThread.execute(new PdfReadyTask3(activity, progressBar, pdfFile, viewButton, dialog, shareButton, printButton));
        } catch (IOException ex) {
            Log.e("IOException", ex.toString());
            PdfHelper.showPdfFailed(activity, dialog);
        }

    }
}
