/*
 * Negative-button handler for the one-liner "add more" dialog that starts PDF generation. It
 * builds a unique file name in the activity's output folder and merges earlier rounds' picks with
 * the items checked in the adapter. It then shows a progress dialog whose buttons are passed to a
 * PdfGenerationTask, which runs on the diskIO executor and writes the file.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.ListAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.bookmark.db.AppExecutors;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;
import app.images.AppConstants;

public final class OneLinerPdfDialogListener implements DialogInterface.OnClickListener {

    public final OneLinerPdfGeneratorActivity activity;

    public OneLinerPdfDialogListener(OneLinerPdfGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        ListAdapter adapter = activity.adapter;
        String datetime = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // The name follows OneLiner_<category>_<subcategory>_dd-MM-yyyy_<millis>.pdf; the
        // millisecond suffix keeps two PDFs made on the same day from colliding.
        final String generatedPdfName = "OneLiner_" + activity.category + "_" + activity.subcategory + "_" + datetime + "_" + System.currentTimeMillis() + ".pdf";
        File pdfFile = new File(activity.outputDir, generatedPdfName);
        // Earlier rounds come first, then this screen's checked items. The shared list is copied,
        // so the task reads a snapshot, and nothing removes an item picked twice.
        ArrayList<ItemModel> chosenItems = new ArrayList<>(AppConstants.selectedOneLinerItems);
        for (Iterator iterator = adapter.getCurrentList().iterator(); iterator.hasNext();) {
            ItemModel itemModel = (ItemModel) iterator.next();
            if (itemModel.checked) {
                chosenItems.add(itemModel);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pdf_generated, null, false);
        builder.setView(view);
        AlertDialog resultDialog = builder.create();
        resultDialog.show();
        // The window is styled after show() so the transparent background replaces the dialog
        // frame.
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        AppCompatButton viewButton = view.findViewById(R.id.btnView);
        AppCompatButton shareButton = view.findViewById(R.id.btnShare);
        // The view with id btnCancel is the third action button, passed to the task as the print
        // button.
        AppCompatButton printButton = view.findViewById(R.id.btnCancel);
        progressBar.setMax(100);
        // The dialog and its views travel with the task so the success or failure step can update
        // them later.
        AppExecutors.getInstance().diskIO.execute(new PdfGenerationTask(activity, chosenItems, pdfFile, generatedPdfName, progressBar, viewButton, resultDialog, shareButton, printButton));
    }
}
