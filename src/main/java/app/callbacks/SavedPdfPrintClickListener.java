package app.callbacks;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.PdfPrintAdapter;
import app.bookmark.db.PdfRecord;
import app.quiz.ui.CallbackHolder2;

/**
 * Print button (id btnCancel) of the dialog of a generated PDF in the PDF list: sends the file to the
 * system print service, then closes the dialog. The list stays open after printing.
 */
public final class SavedPdfPrintClickListener implements View.OnClickListener {
    public final CallbackHolder2 holder;
    public final PdfRecord pdfRecord;
    public final AlertDialog dialog;

    public SavedPdfPrintClickListener(CallbackHolder2 holder, PdfRecord pdfRecord, AlertDialog dialog) {
        this.holder = holder;
        this.pdfRecord = pdfRecord;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // holder.host must be attached to an activity; requireActivity throws otherwise.
        PrintManager printManager = (PrintManager) holder.host.requireActivity().getSystemService(Context.PRINT_SERVICE);
        // The job is named "Document" and uses default attributes, so paper and printer are chosen
        // in the system print dialog.
        printManager.print("Document", new PdfPrintAdapter(holder.host.requireActivity(), pdfRecord.pdfPath, false),
                new PrintAttributes.Builder().build());
        // The dialog may already be closed, so it is dismissed only while showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
