/*
 * Opens a generated one-liner PDF in ShowPdfActivity from its result dialog. It passes the
 * activity's category as mainCat, its subcategory as title, page 0, isBookMarked false and a
 * PdfTab built around the file's absolute path, then dismisses the dialog if it is still showing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

public final class OneLinerOpenClickListener implements View.OnClickListener {
    public final OneLinerPdfGeneratorActivity activity;
    public final File pdfFile;
    public final AlertDialog dialog;

    public OneLinerOpenClickListener(OneLinerPdfGeneratorActivity activity, File pdfFile, AlertDialog dialog) {
        this.activity = activity;
        this.pdfFile = pdfFile;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent showPdfIntent = new Intent(activity, ShowPdfActivity.class);
        showPdfIntent.putExtra("mainCat", activity.category);
        showPdfIntent.putExtra("pageNumber", 0);
        showPdfIntent.putExtra("title", activity.subcategory);
        showPdfIntent.putExtra("isBookMarked", false);
        // The file path is the PdfTab's third argument; the other arguments match the open paths
        // in ShareOrOpenClickListener and ActionClickListener.
        showPdfIntent.putExtra("tabs", new PdfTab(activity.category, "Nothing to show", pdfFile.getAbsolutePath(), "", "file", "file", false));
        activity.startActivity(showPdfIntent);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
