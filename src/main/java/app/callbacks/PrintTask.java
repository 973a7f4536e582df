/*
 * Builds a PDF of the theory questions and hands it to the Android print framework. The file work
 * and the print call happen in run(); only the progress dialog dismissal is posted to the
 * main-thread executor. A false result or an IOException both go through showPdfFailed, and
 * nothing is printed.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.adapter.PdfPrintAdapter;
import app.bookmark.db.AppExecutors;
import app.images.PdfHelper;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryQuestionActivity;

public final class PrintTask implements Runnable {
    public final TheoryQuestionActivity activity;
    public final ArrayList questions;
    public final File file;
    public final ProgressDialog progressDialog;

    public PrintTask(TheoryQuestionActivity activity, ArrayList questions, File file, ProgressDialog progressDialog) {
        this.activity = activity;
        this.questions = questions;
        this.file = file;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        try {
            boolean result = PdfHelper.createPdf(activity, questions, file, true);
            // On a false result the progress dialog closes with a message and nothing is printed.
            if (!result) {
                PdfHelper.showPdfFailed(activity, progressDialog);
                return;
            }
            // The dialog closes as soon as the file exists, before printing starts.
            AppExecutors.getInstance().mainThread.execute(() -> progressDialog.dismiss());
            PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
            // This is the job name passed to the print service.
            String documentName = "Document";
            // The adapter reads the file by its absolute path.
            PrintDocumentAdapter adapter = new PdfPrintAdapter(activity, file.getAbsolutePath(), false);
            // An empty builder sets no attributes, so none are forced on the job.
            PrintAttributes attributes = new PrintAttributes.Builder().build();
            printManager.print(documentName, adapter, attributes);
        } catch (IOException ex) {
            Log.e("IOException", ex.toString());
            PdfHelper.showPdfFailed(activity, progressDialog);
        }
    }
}
