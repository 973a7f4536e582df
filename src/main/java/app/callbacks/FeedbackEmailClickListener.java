/*
 * Sends text typed into a feedback dialog as an email. If there is text, it closes the dialog and
 * opens a mailto intent to the feedback address, with the app name as the subject and the text as
 * the body. If the field is empty, it only shows a toast and leaves the dialog open.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class FeedbackEmailClickListener implements View.OnClickListener {
    public final EditText feedbackText;
    public final AlertDialog feedbackDialog;
    public final Activity feedbackContext;

    public FeedbackEmailClickListener(EditText feedbackText, AlertDialog dialog, Activity context) {
        this.feedbackText = feedbackText;
        this.feedbackDialog = dialog;
        this.feedbackContext = context;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty is true only for zero length, so feedback made only of spaces is still
        // sent.
        if (!(TextUtils.isEmpty(feedbackText.getText().toString()))) {
            feedbackDialog.dismiss();
            String feedback = feedbackText.getText().toString();
            // Uri.encode percent-encodes the subject and body so spaces, ampersands and newlines
            // do not break the query; the cc part is left empty.
            String uriText = "mailto:" + feedbackContext.getString(R.string.feedback_mail) +
                    "?cc=" + "&subject=" + Uri.encode(feedbackContext.getString(R.string.app_name)) +
                    "&body=" + Uri.encode(feedback);
            // ACTION_SENDTO with mailto data limits the handlers to email apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(uriText));
            // If no mail app is installed, the dialog opens again with the text and says so.
            try {
                feedbackContext.startActivity(emailIntent);
            } catch (ActivityNotFoundException ignored) {
                feedbackDialog.show();
                Toast.makeText(feedbackContext, "No mail app was found.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The toast text is the empty_feedback string resource.
            String message = "";
            message += feedbackContext.getString(R.string.empty_feedback);
            Toast.makeText(feedbackContext, message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
