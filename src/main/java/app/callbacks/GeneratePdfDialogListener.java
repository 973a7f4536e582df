/*
 * Handles the "No" answer of the add-more-category prompt by starting PDF generation. It builds a
 * unique file name in the activity's files directory and merges earlier rounds'
 * AppConstants.selectedItems with the items checked now. It then shows a progress dialog and
 * passes everything to PdfSaveTask on the disk I/O executor.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.adapter.GeneratePdfAdapter;
import app.bookmark.db.AppExecutors;
import app.images.AppConstants;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;

public final class GeneratePdfDialogListener implements DialogInterface.OnClickListener {
    public final GeneratePdfActivity activity;

    public GeneratePdfDialogListener(GeneratePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        GeneratePdfAdapter adapter = activity.adapter;
        String DATE_FORMAT = "dd-MM-yyyy";
        // The name is MCQ_<category>_<subcategory>_<dd-MM-yyyy>_<epoch millis>.pdf; the
        // millisecond suffix keeps two files from the same day apart, and an underscore inside
        // category or subcategory would shift the parts ActionClickListener reads with split("_").
        String fileName = "MCQ_" + activity.category + "_" + activity.subcategory + "_" + new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date()) + "_" + System.currentTimeMillis() + ".pdf";
        File pdfFile = new File(activity.filesDir, fileName);
        // Copying selectedItems first puts earlier categories' items ahead of this screen's
        // checked ones, and later clearing of the shared list leaves this copy intact.
        ArrayList chosenQuestions = new ArrayList(AppConstants.selectedItems);
        for (final ItemModel item : adapter.items) {
            if (item.checked) {
                chosenQuestions.add(item);
            }
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pdf_generated, null, false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(background);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        AppCompatButton viewButton = view.findViewById(R.id.btnView);
        AppCompatButton shareButton = view.findViewById(R.id.btnShare);
        AppCompatButton printButton = view.findViewById(R.id.btnCancel);
        // The progress bar, buttons and dialog are only passed on to PdfSaveTask; no click
        // listener is set on the buttons here.
        progressBar.setMax(100);

        AppExecutors.getInstance().diskIO.execute(new PdfSaveTask(activity, chosenQuestions, pdfFile, fileName, progressBar, viewButton, dialog, shareButton, printButton));
    }

}
