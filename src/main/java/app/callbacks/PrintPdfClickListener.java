/*
 * Prints a theory PDF from its result dialog. The click gets the system PrintManager and queues a
 * job named "Document" with default attributes and a PdfPrintAdapter for the file's absolute path,
 * then dismisses the dialog if it is still showing.
 */
package app.callbacks;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.adapter.PdfPrintAdapter;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;

    public final class PrintPdfClickListener implements View.OnClickListener {
        public final TheoryPdfGeneratorActivity activity;
        public final File pdfFile;
        public final AlertDialog dialog;

        public PrintPdfClickListener(TheoryPdfGeneratorActivity activity, File pdfFile, AlertDialog dialog) {
            this.activity = activity;
            this.pdfFile = pdfFile;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);

            String jobName = "Document";
            String path = pdfFile.getAbsolutePath();
            PrintDocumentAdapter adapter = new PdfPrintAdapter(activity,path,true);
            PrintAttributes attributes = new PrintAttributes.Builder().build();
            // Unlike mode 0 of ActionClickListener, AppConstants.selectedItems is not cleared
            // here; TheoryPdfTask clears it when the save succeeds.
            printManager.print(jobName, adapter, attributes);

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }
