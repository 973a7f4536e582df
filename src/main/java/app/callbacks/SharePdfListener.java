/*
 * Share button handler on the PDF generation screen. It sends the PDF's URI through the system
 * chooser with a short promotional text built from the app's package name, then clears the shared
 * selection and finishes the activity.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import app.images.AppConstants;

public final class SharePdfListener implements View.OnClickListener {

    public final GeneratePdfActivity activity;
    public final Uri uri;
    public final AlertDialog dialog;

    public SharePdfListener(GeneratePdfActivity activity, Uri uri, AlertDialog dialog) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String shareLink = "  https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TEXT, "I have finished test of following questions, can you?  " + shareLink);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Clearing and finishing happen only when the chooser starts. If no app can handle it, the
        // error is logged and the selection is kept.
        try {
            activity.startActivity(Intent.createChooser(intent, "Share"));
            AppConstants.selectedItems.clear();
            activity.finish();
        } catch (ActivityNotFoundException e) {
            Log.e("ActivityNotFound", e.toString());
        }
        // The dialog is closed in both outcomes, but only if it is still showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
