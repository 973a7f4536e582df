/*
 * Shows one theory question and its answer, passed in as Intent extras, and renders both as HTML
 * with newlines turned into line breaks, at the text size stored under "fontSizePref". The toolbar
 * menu can share or copy the pair as plain text, toggle a bookmark on the disk executor, print the
 * item to a PDF through a background PrintTask, or open a font-size dialog whose seek bar and text
 * field are wired to listeners given the preference store and both text views. pdfDir is prepared
 * in onCreate when storage permission is already held, or in onRequestPermissionsResult once it is
 * granted, and the print branch builds its output path from it.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.base.BaseActivity;

import app.bookmark.db.AppExecutors;
import app.callbacks.ActionRunnable;
import app.callbacks.DialogClickListener;
import app.callbacks.PrintTask;
import app.callbacks.TheoryBookmarkToggle;
import app.images.FontSizeWatcher;
import app.images.FontSizeSeekListener;
import app.images.PdfHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.ItemModel;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import com.warkiz.widget.IndicatorSeekBar;

public class TheoryQuestionActivity extends BaseActivity
{
    /**
     * Folder for generated PDFs: the "files" subfolder of the app's external files directory,
     * assigned in onCreate or after the permission result.
     */
    public File pdfDir;

    public FrameLayout adFrameLayout;
    public TextView answerView;
    public TextView questionView;
    public Toolbar toolbar;
    /**
     * Raw answer text from the "answer" extra; the print branch reads this copy, while share and
     * copy read the rendered text of answerView.
     */
    public String answer;
    /**
     * Raw question text from the "question" extra, used in the share title, the shared or copied
     * text and the printed item.
     */
    public String questionText;
    /**
     * Shown as the toolbar title.
     */
    public String subCategory;
    public String category;


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and returns to the one that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TITLE, questionText);
            // The shared text is the about_app string followed directly by the package name, then
            // labelled Question and Answer blocks; the answer comes from the view, so HTML tags
            // are already turned into styled text.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.about_app) + getPackageName() + "\n" + "Question:" + "\n" + questionText + "\n" + "Answer:" + "\n" + answerView.getText());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share To: "));
        } else if (item.getItemId() == R.id.copy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the same text that the share branch builds, so both actions give the same
            // result.
            ClipData clip = ClipData.newPlainText("lable", getString(R.string.about_app) + getPackageName() + "\n" + "Question:" + "\n" + questionText + "\n" + "Answer:" + "\n" + answerView.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Data Copied", Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == R.id.book_mark) {
            // The bookmark toggle gets this activity and the menu item and runs on the disk
            // executor, because Room forbids database work on the main thread.
            AppExecutors.getInstance().diskIO.execute(new TheoryBookmarkToggle(this, item));

        } else if (item.getItemId() == R.id.print_document) {
            String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            // The file name is the app name, the day as dd-MM-yyyy, and the current milliseconds,
            // as in AppName_dd-MM-yyyy_<millis>.pdf; the milliseconds keep two prints made on the
            // same day from sharing a name.
            String file_name = getString(R.string.app_name) + "_" + date + "_" + System.currentTimeMillis() + ".pdf";
            // The file is placed in pdfDir, so the path depends on the storage setup done in
            // onCreate or the permission callback.
            File myFile = new File(pdfDir, file_name);

            ArrayList<ItemModel> modelList=new ArrayList<>();
            ItemModel itemModel=new ItemModel();
            itemModel.isTheory=true;
            // Newlines become <br /> so that the line breaks survive when the text is laid out as
            // HTML, in the same way as in onCreate.
            itemModel.question=questionText.replaceAll("\n", "<br />");
            itemModel.answer=answer.replaceAll("\n", "<br />");

            modelList.add(itemModel);




            // The dialog is shown on the main thread before the task starts, and the task receives
            // it together with the list and the target file.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();



            AppExecutors.getInstance().diskIO.execute(new PrintTask(this,modelList,myFile,progressDialog));

        } else if (item.getItemId() == R.id.textsize) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Falls back to "16" when no size has been saved yet; the value is parsed as an int
            // just below, so it must hold digits only.
            String fontSize = sharedPreferences.getString("fontSizePref", "16");




            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_font_size, null);
            builder.setView(dialogView);
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final Button btnYes = dialogView.findViewById(R.id.btnYes);
            final EditText edtNumber = dialogView.findViewById(R.id.edt_font_size_value);
            IndicatorSeekBar skBarSize = dialogView.findViewById(R.id.skBar_value);
            // The seek bar and the text field both start at the stored size, so the dialog opens
            // showing the current setting.
            skBarSize.setProgress(Integer.parseInt(fontSize));
            edtNumber.setText(fontSize);
            // Places the cursor after the last digit so that typing edits the end of the number.
            edtNumber.setSelection(edtNumber.getText().toString().length());
            skBarSize.setEnabled(true);
            skBarSize.setOnSeekChangeListener(new FontSizeSeekListener( edtNumber,sharedPreferences));

            edtNumber.addTextChangedListener(new FontSizeWatcher(edtNumber,answerView,questionView));
            btnYes.setOnClickListener(new DialogClickListener(3, dialog));
            dialog.show();
        }

        // Every branch falls through to the superclass, so its result is what the menu system
        // receives.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.theory_menu, menu);


        // The inflated menu is handed to ActionRunnable on the disk executor, so any database
        // check it makes stays off the main thread.
        AppExecutors.getInstance().diskIO.execute(new ActionRunnable(NO_FLAG,this,menu));


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Flag value passed to ActionRunnable when the options menu is created.
     */
    public static final int NO_FLAG=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_question);
        //get id of all
        toolbar = findViewById(R.id.toolbar);
        answerView = findViewById(R.id.textView);
        questionView = findViewById(R.id.question);
        adFrameLayout = findViewById(R.id.adFrameLyt);

        // post queues the ad call on the frame's message queue, so it runs after the layout has
        // been set up rather than during onCreate.
        adFrameLayout.post(() -> PdfHelper.addBannerAd(this, adFrameLayout));


        setSupportActionBar(toolbar);
        // Shows the Up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        answer = getIntent().getStringExtra("answer");
        questionText = getIntent().getStringExtra("question");
        subCategory = getIntent().getStringExtra("subCategory");
        category = getIntent().getStringExtra("category");
        getSupportActionBar().setTitle(subCategory);
        // Raw newlines collapse under HTML parsing, so each is replaced first: "a\nb" becomes
        // "a<br />b" and is shown on two lines.
        answerView.setText(HtmlCompat.fromHtml(answer.replaceAll("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        questionView.setText(HtmlCompat.fromHtml(questionText.replaceAll("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String fontSize = sharedPreferences.getString("fontSizePref", "16");
        // setTextSize with a plain number uses sp units, so a stored "16" gives 16sp on both
        // views.
        answerView.setTextSize(Integer.parseInt(fontSize));
        questionView.setTextSize(Integer.parseInt(fontSize));




        // The permission request is made only when neither storage permission is granted; in every
        // other case the PDF folder is prepared at once.
        if (ContextCompat.checkSelfPermission(TheoryQuestionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(TheoryQuestionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED) {

            // Request code 100 is the value that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(TheoryQuestionActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            }, 100);

        } else {
            // getExternalFilesDir gives the app's own directory on external storage.
            File rootDir = getExternalFilesDir(null);
            if (rootDir.exists()) {
                // PDFs go into a "files" subfolder, which mkdirs creates together with any missing
                // parent folders.
                pdfDir = new File(rootDir, "files");
                if (!pdfDir.exists()) {
                    pdfDir.mkdirs();
                }
            }
        }

    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, and that is the write permission, because it comes
        // first in the request array.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            File rootDir = getExternalFilesDir(null);
            // Repeats the folder setup from onCreate, so pdfDir is the same whichever path sets
            // it.
            if (rootDir.exists()) {
                pdfDir = new File(rootDir, "files");
                if (!pdfDir.exists()) {
                    pdfDir.mkdirs();
                }
            }

        } else {
            // Any other outcome, including a different request code or an empty result array,
            // shows this notice.
            Toast.makeText(this, "You have rejected permission! You can not generate PDF!", Toast.LENGTH_LONG).show();
        }
    }





}
