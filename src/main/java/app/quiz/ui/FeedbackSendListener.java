/*
 * Send button of the feedback dialog. Non-empty text closes the dialog and opens a mail app
 * through ACTION_SENDTO with a mailto URI. The URI is addressed to the feedback address, with the
 * app name as subject and the text as body. Empty text only shows a toast and leaves the dialog
 * open.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class FeedbackSendListener 
    implements View.OnClickListener
{
    public final EditText messageInput;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Activity activity;
    
	@Override
	public final void onClick(View view) 
    {
		// isEmpty only checks length, so text made only of spaces is still sent.
		if (!TextUtils.isEmpty(this.messageInput.getText().toString())) 
		{
			this.dialog.dismiss();
			String text = this.messageInput.getText().toString();
			// Subject and body are percent-encoded so spaces and & cannot split the query; "Hi &
			// bye" becomes Hi%20%26%20bye.
			String uriText = new StringBuilder("mailto:").append(this.activity.getString(R.string.feedback_mail))
				.append("?cc=&subject=").append(Uri.encode(this.activity.getString(R.string.app_name))).append("&body=").append(Uri.encode(text)).toString();
            
			// SENDTO with a mailto URI is answered by apps that handle email links.
			Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(uriText));
            
            try
            {
                // With no mail app the dialog opens again with the text, and a message says why.
                this.activity.startActivity(intent);
            }
            catch (ActivityNotFoundException ignored)
            {
                this.dialog.show();
                Toast.makeText(this.activity, "No mail app was found.", Toast.LENGTH_SHORT).show();
            }
			
			return;
        }
        Toast.makeText(this.activity, "" + this.activity.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
	}

	public FeedbackSendListener(EditText editText, androidx.appcompat.app.AlertDialog alertDialog, androidx.fragment.app.FragmentActivity activity)
    {
        super();
        this.messageInput = editText;
        this.dialog = alertDialog;
        this.activity = activity;
    }
}
