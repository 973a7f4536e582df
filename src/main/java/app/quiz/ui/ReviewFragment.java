/*
 * Shows one quiz question for review, picked from a shared question list by the index in the
 * fragment's arguments. When the view is created, it fills in the question as text, as an asset
 * image, or as text above an image. It renders four or five HTML options, paints the user's pick
 * with the wrong style and then paints the correct option with the right style. The options menu
 * adds a bookmark, whose state is read and toggled by tasks on the disk executor. It also adds
 * share and report actions, which save a screenshot of shareLayout as a PNG and pass it to a
 * chooser through a FileProvider URI.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.adapter.ActionClickListener2;
import app.adapter.MediaClickListener;
import app.bookmark.db.AppExecutors;
import app.images.PdfHelper;
import listener.ImageClickListener;
import listener.SplitImageClickListener;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ReviewActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

/**
 * Each instance shows exactly one question, chosen by the "question_index" argument, so every
 * instance needs an arguments bundle carrying that key.
 */
public class ReviewFragment extends androidx.fragment.app.Fragment {

    public static final int INITIAL_INDEX = 0;
    /**
     * The list this page reads from. The three-argument constructor sets it; otherwise
     * onViewCreated fills it from ReviewActivity when the framework built the fragment through the
     * empty constructor.
     */
    public ArrayList<QuestionItem> questions;

    /**
     * Rebuilt on every onViewCreated from the shown item's options; entries 0 to 4 feed option
     * buttons 1 to 5 in that order.
     */
    public ArrayList<String> options;
    public TextView option1Button, option2Button, option3Button, option4Button, option5Button;
    public TouchImageView questionImage;
    public FrameLayout adFrameLayout;
    public MaterialTextView questionText, extraNoteButton, indexText;
    public TextView optionAText, optionBText, optionCText, optionDText, optionEText;
    public MaterialTextView noteText, question1Text;
    public RelativeLayout aLayout, bLayout, cLayout, dLayout, optionELayout;
    public RelativeLayout noteLayout;
    public ConstraintLayout topLayout, shareLayout;
    public MaterialTextView statusText;
    /**
     * Assigned in onCreateOptionsMenu before the bookmark load task is queued, so the task, which
     * is handed this fragment, can reach the menu item.
     */
    public MenuItem bookmarkItem;
    public String from, category;

    /**
     * The framework uses this constructor when it recreates the fragment. It leaves questions null
     * until onViewCreated takes the activity's list.
     */
    public ReviewFragment() {
    }

    public ReviewFragment(ArrayList<QuestionItem> questions, String from, String category) {
        this.questions = questions;
        this.from = from;
        this.category = category;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_review, container, false);
    }

    /**
     * Called only because onViewCreated calls setHasOptionsMenu(true).
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.review_menu, menu);
        bookmarkItem = menu.findItem(R.id.bookmark);
        // The bookmark state is read on the disk I/O executor, not the main thread. bookmarkItem
        // is assigned just before so the task finds it already set.
        AppExecutors.getInstance().diskIO.execute(new BookmarkLoadTask(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Share and report both capture shareLayout and pass the same text. They differ only in
        // the isReport flag. Returning false for any other item lets the host continue dispatching
        // the selection.
        if (menuItem.getItemId() == R.id.shareme_mcq) {
            QuestionItem item = questions.get(getArguments().getInt("question_index"));

            String message = "\nI'm using too This Quiz App: https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            String image = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            // The file name is the app name followed by the current time in milliseconds, so
            // captures made at different milliseconds go to separate PNG files.
            captureAndShare(shareLayout,
                    getString(R.string.app_name) + System.currentTimeMillis()
                    , message, image, false);
            return true;

        }
        if (menuItem.getItemId() == R.id.bookmark) {
            AppExecutors.getInstance().diskIO.execute(new BookmarkToggleTask(this));
            return true;
        } else if (menuItem.getItemId() == R.id.report) {
            String message = "\nI'm using too This Quiz App: https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            String image = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            captureAndShare(shareLayout, getString(R.string.app_name) + System.currentTimeMillis(), message, image, true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves a PNG of the layout as it is currently drawn into the app's external files directory,
     * then hands the file to shareImage. Only IOException is caught: it is logged, and nothing is
     * shared.
     */
    public final void captureAndShare(ConstraintLayout layout, String fileName, String text, String image, boolean isReport) {
        try {
            String path = requireActivity().getExternalFilesDir(null).getPath();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // For example, fileName "Q123" gives "<external files dir>/Q123.png".
            path = path + "/" + fileName + ".png";

            layout.setDrawingCacheEnabled(true);
            // The cached bitmap is copied before caching is turned off, because turning it off
            // discards the cache the copy comes from.
            Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
            layout.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // PNG is lossless, so Bitmap.compress ignores the quality value here.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            // The stream is flushed and closed before sharing, so the receiving app reads a fully
            // written file.
            shareImage(imageFile, text, image, isReport);
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        }

    }

    /**
     * Turns the screenshot into a content URI and starts a chooser. A report gets recipient,
     * subject, text and image extras for an email-style send. A share puts the image argument in
     * the subject and the message in the text.
     */
    public final void shareImage(File capturedImage, String text, String image, boolean isReport) {
        Toast.makeText(requireActivity(), "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Log.e("File Path", capturedImage.getAbsolutePath());
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest whose paths cover the external files directory, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", capturedImage);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        try {
            if (isReport) {

                shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"reports@quizapp.example"});
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Question has problem:\n");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // These grants let the chosen email app open the content URI without any
                // permission of its own on this app's files.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    shareIntent = Intent.createChooser(shareIntent, "Send Email Using...");
                } catch (ActivityNotFoundException e) {
                    Log.e("ActivityNotFound", e.toString());
                    return;
                }
            } else {

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, image);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                try {
                    shareIntent = Intent.createChooser(shareIntent, "Share image to..");
                } catch (ActivityNotFoundException e) {
                    Log.e("ActivityNotFound", e.toString());
                    return;
                }
            }
            // If no activity can take the chooser intent, the outer catch logs
            // ActivityNotFoundException and the screenshot stays on disk unshared.
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Log.e("ActivityNotFound", e.toString());
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without this call, the framework would not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        optionAText = view.findViewById(R.id.option_a);
        optionBText = view.findViewById(R.id.option_b);
        optionCText = view.findViewById(R.id.option_c);
        optionDText = view.findViewById(R.id.option_d);
        optionEText = view.findViewById(R.id.option_e);
        option1Button = view.findViewById(R.id.btnOpt1);
        option2Button = view.findViewById(R.id.btnOpt2);
        option3Button = view.findViewById(R.id.btnOpt3);
        option4Button = view.findViewById(R.id.btnOpt4);
        option5Button = view.findViewById(R.id.btnOpt5);
        aLayout = view.findViewById(R.id.a_layout);
        bLayout = view.findViewById(R.id.b_layout);
        cLayout = view.findViewById(R.id.c_layout);
        dLayout = view.findViewById(R.id.d_layout);
        optionELayout = view.findViewById(R.id.e_layout);
        questionText = view.findViewById(R.id.question);
        extraNoteButton = view.findViewById(R.id.tvExtraNote);
        indexText = view.findViewById(R.id.tvIndex);
        statusText = view.findViewById(R.id.tvQStatus);
        final ScrollView mainScroll = view.findViewById(R.id.mainScroll);
        noteLayout = view.findViewById(R.id.noteLyt);
        adFrameLayout = view.findViewById(R.id.adFrameLyt);
        noteText = view.findViewById(R.id.noteText);
        questionImage = view.findViewById(R.id.imgQuestion);
        topLayout = view.findViewById(R.id.top_constraint);
        question1Text = view.findViewById(R.id.txtQuestion1);
        shareLayout = view.findViewById(R.id.constraint);
        PdfHelper.addNativeAd(requireActivity(), adFrameLayout);
        // A page the system made again has no list of its own; it shows the activity's.
        if (questions == null) questions = ((ReviewActivity) requireActivity()).questions;
        // A missing "question_index" key reads as 0, the first question. An index outside the list
        // throws.
        final QuestionItem item = questions.get(getArguments().getInt("question_index"));
        // The label is one-based: index 0 shows "1".
        indexText.setText(String.valueOf(getArguments().getInt("question_index") + 1));
        // The same hasOptionE flag decides below whether option 5 gets any text. A hidden row
        // keeps whatever text the layout gave it.
        if (item.hasOptionE) {
            optionELayout.setVisibility(View.VISIBLE);
        } else {
            optionELayout.setVisibility(View.GONE);
        }
        // A type of "Image", in any letter case, means the question field is itself an image path,
        // shown in the zoomable image view instead of text.
        if (item.type.equalsIgnoreCase("Image")) {
            questionImage.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.GONE);
            Bitmap bitmap = null;
            try {
                // If loading fails, the stack trace is printed and the image view stays empty, but
                // the click listener is still attached below.
                bitmap = PdfHelper.loadAssetBitmap(requireContext(), item.question);
                questionImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            questionImage.setOnClickListener(new ImageClickListener(1, this, item));

        } else {
            questionImage.setVisibility(View.GONE);
            questionText.setVisibility(View.VISIBLE);
            question1Text.setVisibility(View.GONE);

            StringBuilder questionsBuilder = new StringBuilder();
            // The extension check is case-sensitive, so a name ending in ".PNG" is treated as
            // plain HTML text.
            if (item.question.contains(".jpg") || item.question.contains(".jpeg") || item.question.contains(".png")) {
                questionImage.setVisibility(View.VISIBLE);
                questionText.setVisibility(View.GONE);
                question1Text.setVisibility(View.VISIBLE);
                // Text parts and the image name are separated by '#'
                String questionSplit[] = item.question.split("#");
                Bitmap bitmap = null;
                // With three or more parts, all but the last are joined with no separator to form
                // the text, and the last part is the image name. For example, "A#B#c.png" shows
                // text "AB" and image "c.png".
                if (questionSplit.length != 2) {
                    for (int i = 0; i < questionSplit.length - 1; i++) {
                        questionsBuilder.append(questionSplit[i]);
                    }
                    question1Text.setText(HtmlCompat.fromHtml(questionsBuilder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    try {
                        bitmap = PdfHelper.loadAssetBitmap(requireContext(), questionSplit[questionSplit.length - 1]);
                        questionImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The whole split array goes to the listener, so it receives the text parts as
                    // well as the image name.
                    questionImage.setOnClickListener(new SplitImageClickListener(2, this, questionSplit));
                } else {
                    // With two parts, the text and then the image; a name with no '#' is the one
                    // part above, shown as the image alone.
                    question1Text.setText(Html.fromHtml(questionSplit[0]));
                    try {
                        bitmap = PdfHelper.loadAssetBitmap(requireContext(), questionSplit[1]);
                        questionImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The two-part case uses a different listener class, which is also handed the
                    // split array.
                    questionImage.setOnClickListener(new ActionClickListener2(1, this, questionSplit));
                }
            } else {
                // Plain questions are rendered as legacy-mode HTML, so tags in the stored text
                // become styling in the view.
                questionText.setText(HtmlCompat.fromHtml(item.question, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }

        options = new ArrayList<>();
        options.addAll(item.options);

        noteLayout.setVisibility(View.VISIBLE);
        // The item needs at least four options, and five when hasOptionE is set. Fewer makes get()
        // throw IndexOutOfBoundsException.
        option1Button.setText(HtmlCompat.fromHtml(options.get(0), HtmlCompat.FROM_HTML_MODE_LEGACY));
        option2Button.setText(HtmlCompat.fromHtml(options.get(1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        option3Button.setText(HtmlCompat.fromHtml(options.get(2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        option4Button.setText(HtmlCompat.fromHtml(options.get(3), HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (item.hasOptionE) {
            option5Button.setText(HtmlCompat.fromHtml(options.get(4), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        extraNoteButton.setOnClickListener(new MediaClickListener(1, this, item));
        String status = "";
        // The stored selection is trimmed and compared as-is with each button's plain text, so it
        // has to be saved as the text the option shows, not as HTML. An unanswered question leaves
        // status empty, which matches only an option whose text is empty.
        if (item.answered) {
            status = item.selectedOption;
            status = status.trim();
            statusText.setText(R.string.attempted);
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            statusText.setText(getString(R.string.un_attend));
            statusText.setTextColor(getResources().getColor(R.color.color_black));
            statusText.setVisibility(View.VISIBLE);
        }
        // Mark the user's answer as wrong first; the right answer is marked over it below
        if (option1Button.getText().toString().trim().equalsIgnoreCase(status.trim())) {
            aLayout.setBackgroundResource(R.drawable.wrong_gradient);
            optionAText.setBackgroundResource(R.drawable.answer_bg_border);
            optionAText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option1Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option2Button.getText().toString().trim().equalsIgnoreCase(status)) {
            bLayout.setBackgroundResource(R.drawable.wrong_gradient);
            optionBText.setBackgroundResource(R.drawable.answer_bg_border);
            optionBText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option2Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option3Button.getText().toString().trim().equalsIgnoreCase(status)) {
            cLayout.setBackgroundResource(R.drawable.wrong_gradient);
            optionCText.setBackgroundResource(R.drawable.answer_bg_border);
            optionCText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option3Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option4Button.getText().toString().trim().equalsIgnoreCase(status)) {
            dLayout.setBackgroundResource(R.drawable.wrong_gradient);
            optionDText.setBackgroundResource(R.drawable.answer_bg_border);
            optionDText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option4Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option5Button.getText().toString().trim().equalsIgnoreCase(status)) {
            optionELayout.setBackgroundResource(R.drawable.wrong_gradient);
            optionEText.setBackgroundResource(R.drawable.answer_bg_border);
            optionEText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option5Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        }
        Log.e("Question is Null", " " + (item.correctOption != null));
        // The correct answer is rendered from HTML and trimmed before the case-insensitive
        // comparison, so "<b>Paris</b>" matches a button showing "paris". The first match wins: if
        // two options show the same text, only the earlier one is painted right.
        if (option1Button.getText().toString().trim().equalsIgnoreCase(HtmlCompat.fromHtml(item.correctOption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())) {
            Log.e("RightAnswer", item.correctOption.equals(option1Button.getText().toString()) + " ");
            aLayout.setBackgroundResource(R.drawable.right_gradient);
            optionAText.setBackgroundResource(R.drawable.answer_bg_border);
            optionAText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option1Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option2Button.getText().toString().trim().equalsIgnoreCase(HtmlCompat.fromHtml(item.correctOption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())) {
            Log.e("RightAnswer", item.correctOption.equals(option2Button.getText().toString()) + " ");
            bLayout.setBackgroundResource(R.drawable.right_gradient);
            optionBText.setBackgroundResource(R.drawable.answer_bg_border);
            optionBText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option2Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option3Button.getText().toString().trim().equalsIgnoreCase(HtmlCompat.fromHtml(item.correctOption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())) {
            Log.e("RightAnswer", item.correctOption.equals(option3Button.getText().toString()) + " ");
            cLayout.setBackgroundResource(R.drawable.right_gradient);
            optionCText.setBackgroundResource(R.drawable.answer_bg_border);
            optionCText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option3Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option4Button.getText().toString().trim().equalsIgnoreCase(HtmlCompat.fromHtml(item.correctOption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())) {
            Log.e("RightAnswer", item.correctOption.equals(option4Button.getText().toString()) + " ");
            dLayout.setBackgroundResource(R.drawable.right_gradient);
            optionDText.setBackgroundResource(R.drawable.answer_bg_border);
            optionDText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option4Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else if (option5Button.getText().toString().trim().equalsIgnoreCase(HtmlCompat.fromHtml(item.correctOption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())) {
            Log.e("RightAnswer", item.correctOption.equals(option5Button.getText().toString()) + " ");
            optionELayout.setBackgroundResource(R.drawable.right_gradient);
            optionEText.setBackgroundResource(R.drawable.answer_bg_border);
            optionEText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
            option5Button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white));
        } else {
            // No option matched, so nothing is painted with the right style and the correct answer
            // is only logged.
            Log.e("else", item.correctOption.trim());
        }
    }

    /**
     * Opens the image at imgPath, loaded through PdfHelper, in a dialog with a zoomable view.
     * setCancelable(true) lets the back button close it.
     */
    public final void showFullImage(String imgPath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.extra_note_diload, null, false);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // The dialog is created, not yet shown, so its window can be sized to fill the screen
        // before show() displays it.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        final TouchImageView imageView = view.findViewById(R.id.imageView);
        Bitmap bitmap = null;
        try {
            // If loading fails, the dialog still opens, with an empty image view.
            bitmap = PdfHelper.loadAssetBitmap(requireContext(), imgPath);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        dialog.setCancelable(true);
        dialog.show();
    }
}
