/*
 * Serves the result dialogs of both PDF generators. In share mode it sends the PDF Uri with a text
 * message through the system chooser and finishes the one-liner activity. In open mode it launches
 * ShowPdfActivity with the same extras OneLinerOpenClickListener uses. Both branches dismiss the
 * dialog if it is still showing, and the activity and document must be of the types the mode casts
 * to.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.base.BaseActivity;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;

/**
 * Mode 0 shares a one-liner PDF Uri; any other mode opens a theory PDF File. document is typed
 * Comparable so it can hold either.
 */
public final class ShareOrOpenClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final Comparable document;
    public final AlertDialog dialog;
    public final int mode;

    public ShareOrOpenClickListener(BaseActivity activity, Comparable document, AlertDialog dialog, int mode) {
        this.mode  = mode;
        this.activity = activity;
        this.document = document;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                OneLinerPdfGeneratorActivity oneLinerActivity = (OneLinerPdfGeneratorActivity) this.activity;
                Uri uri = (Uri) this.document;
                String shareMsg = "  https://play.google.com/store/apps/details?id=" + oneLinerActivity.getPackageName();
                // ACTION_SEND with type application/pdf and the Uri in EXTRA_STREAM lets the
                // receiving app attach the file; EXTRA_TEXT adds a message ending with the store
                // page of this package.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "I have finished test of following questions, can you?  " + shareMsg);

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The activity finishes only when the chooser starts; on ActivityNotFoundException
                // the error is logged, the activity stays open and the dialog below is still
                // dismissed.
                try {
                    oneLinerActivity.startActivity(Intent.createChooser(shareIntent, "Share"));
                    oneLinerActivity.finish();
                } catch (ActivityNotFoundException exception) {
                    Log.e("ActivityNotFound", exception.toString());
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                TheoryPdfGeneratorActivity theoryActivity = (TheoryPdfGeneratorActivity) this.activity;
                File pdfFile = (File) this.document;
                Intent showPdfIntent = new Intent(theoryActivity, ShowPdfActivity.class);
                showPdfIntent.putExtra("mainCat", theoryActivity.category);
                showPdfIntent.putExtra("pageNumber", 0);
                showPdfIntent.putExtra("title", theoryActivity.subcategory);
                showPdfIntent.putExtra("isBookMarked", false);
                // The PdfTab wraps the File's absolute path, so a theory PDF opens at page 0 with
                // the category as mainCat and the subcategory as title.
                showPdfIntent.putExtra("tabs", new PdfTab(theoryActivity.category, "Nothing to show", pdfFile.getAbsolutePath(), "", "file", "file", false));
                theoryActivity.startActivity(showPdfIntent);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                break;

        }
    }

}
