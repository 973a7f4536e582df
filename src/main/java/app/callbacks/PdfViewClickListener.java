/*
 * Opens the freshly written PDF in ShowPdfActivity as a single-tab document, then closes the
 * dialog that offered it.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

/**
 * View button of the "PDF ready" dialog of the MCQ worksheet: opens the written file in the in-app
 * viewer and closes the dialog.
 */
public final class PdfViewClickListener implements View.OnClickListener {
    public final GeneratePdfActivity activity;
    public final File pdfFile;
    public final AlertDialog dialog;

    public PdfViewClickListener(GeneratePdfActivity activity, File pdfFile, AlertDialog dialog) {
        this.activity = activity;
        this.pdfFile = pdfFile;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent showPdfIntent = new Intent(activity, ShowPdfActivity.class);
        showPdfIntent.putExtra("mainCat", activity.category);
        // The file goes in as a new, unbookmarked document, and the generating activity's category
        // and subcategory serve as its main category and title.
        showPdfIntent.putExtra("pageNumber", 0);
        showPdfIntent.putExtra("title", activity.subcategory);
        showPdfIntent.putExtra("isBookMarked", false);
        // The tab carries the absolute path of the written file, with "file" as the type of both
        // tabs.
        showPdfIntent.putExtra("tabs", new PdfTab(activity.category, "Nothing to show", pdfFile.getAbsolutePath(), "", "file", "file", false));
        activity.startActivity(showPdfIntent);
        // The isShowing guard leaves a dialog that is already closed alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
