/*
 * Finishes a generated PDF from its result dialog in one of two ways, chosen by type. For the
 * one-line generator the document is a File and is printed through PrintManager with a
 * PdfPrintAdapter. For the theory generator it is a Uri and is offered to other apps with
 * ACTION_SEND, together with a store link to this app. In both cases the dialog is closed if it is
 * still showing, and the activity and document classes must match the type.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.adapter.PdfPrintAdapter;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;

public final class PdfShareClickListener implements View.OnClickListener {
    // 0 prints the generated file, any other value shares it.
    public final int type;
    public final AppCompatActivity activity;
    /**
     * Typed as Comparable so it can hold either a File or a Uri, since both implement it; each
     * case casts it to the class it expects.
     */
    public final Comparable document;
    public final AlertDialog dialog;

    public PdfShareClickListener(AppCompatActivity activity, Comparable document, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.document = document;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                OneLinerPdfGeneratorActivity oneLinerActivity = (OneLinerPdfGeneratorActivity) activity;
                File pdfFile = (File) document;
                PrintManager printManager = (PrintManager) oneLinerActivity.getSystemService(Context.PRINT_SERVICE);
                // The print job is named "Document", and default attributes leave paper and colour
                // to the system print dialog.
                printManager.print("Document", new PdfPrintAdapter(oneLinerActivity,
                                pdfFile.getAbsolutePath(), true),
                        new PrintAttributes.Builder().build());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                TheoryPdfGeneratorActivity theoryActivity = (TheoryPdfGeneratorActivity) activity;
                Uri pdfUri = (Uri) document;
                // The store link is built from the package name at run time.
                String shareBody = "  https://play.google.com/store/apps/details?id=" + theoryActivity.getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("application/pdf");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "I have finished test of following questions, can you?  " + shareBody);
                // EXTRA_STREAM carries the PDF itself, and EXTRA_TEXT carries the message with the
                // link.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                try {
                    // The generator activity is finished only if the chooser starts; if no
                    // activity is found, the exception is logged and the activity stays open.
                    theoryActivity.startActivity(Intent.createChooser(sharingIntent, "Share"));
                    theoryActivity.finish();
                } catch (ActivityNotFoundException e) {
                    Log.e("ActivityNotFound", e.toString());
                }
                // The dialog is closed after either outcome.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
