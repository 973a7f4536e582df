/*
 * Handles clicks on two kinds of target, chosen by the kind code given at construction. Kind 0
 * opens a dialog for a saved PDF record whose view, share and cancel buttons each get their own
 * listener, all bound to that same dialog. Any other kind treats the payload as a question and
 * shows its content in one of three ways. A web address opens a full-screen zoomable image dialog,
 * an image file name goes to a runnable on the main thread, and anything else is rendered as HTML
 * in the fragment's note text.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import java.io.File;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.PdfRecord;
import app.callbacks.SavedPdfPrintClickListener;
import model.QuestionItem;
import app.quiz.ui.CallbackHolder2;
import app.quiz.ui.ImageBitmapCallback;
import app.quiz.ui.ReviewFragment;
import app.quiz.ui.ShowQuestionRunnable;
import androidx.core.text.HtmlCompat;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

public final class MediaClickListener implements View.OnClickListener {
    public final Object host;
    public final Object payload;
    public final int kind;

    public MediaClickListener(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MixedItemAdapter adapter = (MixedItemAdapter) this.host;
                PdfRecord pdfRecord =(PdfRecord) this.payload;

                // Nothing happens unless the adapter has a listener, which must be a
                // CallbackHolder2 whose host fragment is attached, because requireActivity and
                // requireContext throw otherwise.
                if (adapter.listener != null) {
                    MixedItemAdapter.Listener listener = adapter.listener;
                    CallbackHolder2 callbackHolder = (CallbackHolder2) listener;
                    AlertDialog.Builder builder = new AlertDialog.Builder(callbackHolder.host.requireActivity());
                    LayoutInflater inflater = LayoutInflater.from(callbackHolder.host.requireContext());
                    View dialogView = inflater.inflate(R.layout.dialog_pdf_generated, null, false);

                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // The window background is made transparent so only the custom layout's own
                    // drawing shows; the window is available here because the dialog has already
                    // been created and shown.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
                    AppCompatButton btnView = dialogView.findViewById(R.id.btnView);
                    AppCompatButton btnShare = dialogView.findViewById(R.id.btnShare);
                    AppCompatButton btnCancel = dialogView.findViewById(R.id.btnCancel);
                    progressBar.setVisibility(View.GONE);
                    // The file is exposed as a content URI through the app's FileProvider, whose
                    // authority is the package name plus ".provider". This must match a provider
                    // declared for the app, or getUriForFile throws.
                    Uri pdfUri = FileProvider.getUriForFile(
                            callbackHolder.host.requireActivity(),
                            callbackHolder.host.requireContext().getPackageName() + ".provider",
                            new File(pdfRecord.pdfPath)
                    );
                    // The view and cancel buttons receive the record itself, while the share
                    // button receives the content URI; each listener also gets the dialog.
                    btnView.setOnClickListener(
                            new app.callbacks.ActionClickListener(callbackHolder, pdfRecord, alertDialog, 2)
                    );
                    btnShare.setOnClickListener(
                            new app.adapter.ActionClickListener(callbackHolder, pdfUri, alertDialog, 1)
                    );

                    btnCancel.setOnClickListener(
                            new SavedPdfPrintClickListener(callbackHolder, pdfRecord, alertDialog)
                    );




                }
                return;
            default:
                ReviewFragment fragment = (ReviewFragment) this.host;
                QuestionItem question= (QuestionItem) this.payload;
                // Null or empty content leaves the click with no effect.
                if (question.content != null && question.content.length() > 0) {
                    // Any content containing "http" counts as a remote image address, and this
                    // check runs before the file-extension test, so a link ending in ".png" still
                    // takes this branch.
                    if ((question.content.contains("http")) || (question.content.contains("https"))) {
                        String imageURI = question.content;

                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        // The fragment's layout inflater is created lazily and kept, so it
                        // is only built once.
                        View dialogView = fragment.getLayoutInflater().inflate(R.layout.extra_note_diload, null, false);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        // The window is sized to fill the screen in both directions before the
                        // dialog is shown.
                        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        alertDialog.getWindow().setAttributes(params);
                        TouchImageView imageView = dialogView.findViewById(R.id.imageView);
                        Context context = fragment.requireContext();
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                        // Glide loads the address as a bitmap into the zoomable view, and
                        // ImageBitmapCallback is notified of the load result.
                        requestManager.asBitmap()
                                .load(imageURI).listener(new ImageBitmapCallback(imageView)).into(imageView);
                        alertDialog.setCancelable(true);
                        alertDialog.show();
                        return;
                    } else if (
                            ((question.content.contains(".png")) && question.content.endsWith(".png")) ||
                                    ((question.content.contains(".jpg")) && question.content.endsWith(".jpg")) ||
                                    ((question.content.contains(".jpeg")) && question.content.endsWith(".jpeg"))
                    ) {
                        // Content ending in .png, .jpg or .jpeg, for example "q12.jpg", is passed
                        // with its fragment to ShowQuestionRunnable, which is posted to the
                        // main-thread executor.
                        AppExecutors.getInstance().mainThread.execute(new ShowQuestionRunnable(fragment, question));
                        return;

                    } else {
                        // Any other content, such as plain or marked-up text, is parsed as HTML in
                        // legacy mode and shown in the fragment's note text.
                        fragment.noteText.setText(HtmlCompat.fromHtml(question.content, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                }


        }

    }



}
