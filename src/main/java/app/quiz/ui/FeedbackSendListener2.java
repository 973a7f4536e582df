package app.quiz.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Sends the text from a feedback dialog by email. A non-empty field closes the dialog and opens a
 * mail app with a mailto URI that carries the app name as subject and the text as body; an empty
 * field only shows a toast.
 */
public final class FeedbackSendListener2 implements View.OnClickListener {

    public final EditText feedbackField;
    public final AlertDialog dialog;
    public final Activity activity;

    @Override
    public void onClick(View view)
    {
        // TextUtils.isEmpty refuses only a zero-length string, so text made only of spaces is
        // sent.
        if (!TextUtils.isEmpty(this.feedbackField.getText().toString())) {
            this.dialog.dismiss();
            String subject = activity.getString(R.string.app_name);
            String feedback = this.feedbackField.getText().toString();
            // Uri.encode escapes the subject and body so spaces and ampersands can't split the
            // query; for example, "a & b" becomes a%20%26%20b.
            String uriText = "mailto:" + activity.getString(R.string.feedback_mail) + "?cc=" + "&subject=" + Uri.encode(subject) + "&body=" + Uri.encode(feedback);
            // ACTION_SENDTO with a mailto URI is answered only by apps that handle mailto, not by
            // general share targets.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(uriText));
            // Without a mail app the intent has no handler; the dialog opens again with the text
            // and a message says why.
            try {
                activity.startActivity(emailIntent);
            } catch (ActivityNotFoundException ignored) {
                this.dialog.show();
                Toast.makeText(activity, "No mail app was found.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "" + activity.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
        }

    }

    public FeedbackSendListener2(EditText editText, AlertDialog alertDialog, FragmentActivity activity) {
        this.feedbackField = editText;
        this.dialog = alertDialog;
        this.activity = activity;
    }
}
