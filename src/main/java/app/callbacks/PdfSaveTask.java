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

/**
 * Writes the question PDF, records it in the database and then wires up the dialog buttons; run it
 * off the main thread.
 */
public final class PdfSaveTask implements Runnable {
    public final GeneratePdfActivity activity;
    public final ArrayList questions;
    public final File file;
    public final String title;
    public final ProgressBar progressBar;
    public final AppCompatButton button;
    public final AlertDialog dialog;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;

    public PdfSaveTask(GeneratePdfActivity activity, ArrayList questions, File file, String title, ProgressBar progressBar, AppCompatButton button, AlertDialog dialog, AppCompatButton secondButton, AppCompatButton thirdButton) {
        this.activity = activity;
        this.questions = questions;
        this.file = file;
        this.title = title;
        this.progressBar = progressBar;
        this.button = button;
        this.dialog = dialog;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public final void run() {
        GeneratePdfActivity activity = this.activity;
        ArrayList arrayList = this.questions;
        File file = this.file;
        String title = this.title;
        ProgressBar progressBar = this.progressBar;
        AppCompatButton button = this.button;
        AlertDialog dialog = this.dialog;
        AppCompatButton secondButton = this.secondButton;
        AppCompatButton thirdButton = this.thirdButton;
        try {
            // Whether answers are printed follows the activity's addAnswers flag at run time.
            boolean result = PdfHelper.createQuestionPdf(activity, arrayList, file, activity.addAnswers);
            // On failure the selection is kept, no record is saved and the dialog closes with a
            // message.
            if (!result) {
                PdfHelper.showPdfFailed(activity, dialog);
                return;
            }
            // The shared selection is cleared only after the file is written.
            AppConstants.selectedItems.clear();
            PdfRecord pdfRecord = new PdfRecord();
            pdfRecord.pdfName = title;
            pdfRecord.pdfPath = file.getAbsolutePath();
            // Saves the name and absolute path so the PDF can be listed and reopened later.
            PdfDatabase.getInstance(activity).getBookmarkDao().insertStats(pdfRecord);
            // Button setup touches views, so it is posted to the main thread.
            AppExecutors.getInstance().mainThread.execute(new PdfReadyTask3(activity, progressBar, file, button, dialog, secondButton, thirdButton));
        } catch (IOException ex) {
            Log.e("IOException", ex.toString());
            PdfHelper.showPdfFailed(activity, dialog);
        }

    }
}
