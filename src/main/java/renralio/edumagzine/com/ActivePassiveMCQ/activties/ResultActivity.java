/*
 * Shows the outcome of a finished quiz. It reads the question list and mode from the launching
 * intent and sorts each question into right, wrong or unattempted. It then fills the counters and
 * a circular timer from the shared AppConstants times, and hands the three tallies to a
 * ResultSaveTask on the disk I/O executor. From here the user can share a PNG screenshot of the
 * scroll view through a chooser, return to MainActivity, or open ReviewActivity with the same
 * questions. Sharing needs storage permission first, and a denied request only shows a toast.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextPaint;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.callbacks.ResultSaveTask;
import app.bookmark.db.AppExecutors;
import app.images.AppConstants;
import app.images.PdfHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import app.model.ItemModel;
import model.QuestionItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.CircleTimer;

public class ResultActivity extends AppCompatActivity {

    /**
     * Result widgets, bound in onCreate; the four timer-related views among them are hidden for
     * bookmark play.
     */
    public TextView resultMessage, rightCount, wrongCount, unattemptedCount, timeText, challengeTimeText;
    public CircleTimer circleTimer;
    public ScrollView scrollView;
    public Toolbar toolbar;
    public FrameLayout adFrameLayout;


    /**
     * Questions received under the "QuestionArray" extra; ReviewAnswers passes them on to
     * ReviewActivity.
     */
    public ArrayList<QuestionItem> questions;
    /**
     * Category ids read from the intent; each is -1 when its extra is missing.
     */
    public int catId;
    public int subCatId;
    public static final int DEFAULT_VALUE = 0;
    public String category;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ConstraintLayout layout = findViewById(R.id.mainLayout);
        toolbar = findViewById(R.id.toolbar);
        adFrameLayout = findViewById(R.id.adFrameLyt);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.result));
        circleTimer = findViewById(R.id.progressBar);
        timeText = findViewById(R.id.tvTime);
        challengeTimeText = findViewById(R.id.tvChallengeTime);
        scrollView = findViewById(R.id.scrollView);
        resultMessage = findViewById(R.id.tvResultMsg);
        rightCount = findViewById(R.id.right);
        wrongCount = findViewById(R.id.wrong);
        TextView sharePic = findViewById(R.id.sharePic);
        unattemptedCount = findViewById(R.id.unAttempted);
        rightCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_thumb_up, 0, 0, 0);
        wrongCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_thumb_down, 0, 0, 0);
        unattemptedCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_block, 0, 0, 0);
        ArrayList<String> rightAnswerList = new ArrayList<>();
        ArrayList<String> wrongAnswerList = new ArrayList<>();
        ArrayList<String> unAttendedAnswerList = new ArrayList<>();
        questions = getIntent().getParcelableArrayListExtra("QuestionArray");
        category = getIntent().getStringExtra("category");
        subCatId = getIntent().getIntExtra("subCatId", -1);
        catId = getIntent().getIntExtra("catId", -1);
        ArrayList<Integer> topicIds = getIntent().getIntegerArrayListExtra("topicIds");
        String from = getIntent().getStringExtra("from");
        // Bookmark play has no time limit, so the timer, both time texts and the challenge message
        // are hidden. Any other "from" value, or none, shows them.
        if (from != null && from.equalsIgnoreCase("BookMarkPlay")) {
            circleTimer.setVisibility(View.GONE);
            resultMessage.setVisibility(View.GONE);
            challengeTimeText.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
        } else {
            circleTimer.setVisibility(View.VISIBLE);
            resultMessage.setVisibility(View.VISIBLE);
            challengeTimeText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);

        }
        // Each question lands in exactly one list. Correct wins even if answered is false,
        // answered but not correct counts as wrong, and the rest are unattempted. The lists hold
        // repeated labels and only their sizes are shown: 7 correct, 2 wrong and 1 skipped give 7,
        // 2 and 1.
        for (QuestionItem item : questions) {
            if (item.correct) {
                rightAnswerList.add(getString(R.string.correct));
            } else if (item.answered) {
                wrongAnswerList.add(getString(R.string.incorrect));
            } else {
                unAttendedAnswerList.add(getString(R.string.un_attend));
            }
        }
        // The tallies go to ResultSaveTask together with the mode, and the task runs on the disk
        // I/O executor, so onCreate does not wait for it.
        AppExecutors.getInstance().diskIO.execute(new ResultSaveTask(this, rightAnswerList, wrongAnswerList, unAttendedAnswerList, from));
        circleTimer.setProgressColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        circleTimer.setDotColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        ArrayList<ItemModel> itemList = AppConstants.itemList;
        circleTimer.setProgressBackgroundColor(Color.parseColor("#d8d8d8"));
        circleTimer.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        // paint for the timer's label
        circleTimer.textPaint = new TextPaint();
        // A fresh TextPaint replaces the timer's own paint and is fully configured here; its text
        // size is 13dp turned into pixels by the timer's dpToPx.
        circleTimer.textPaint.setStrokeCap(Paint.Cap.ROUND);
        circleTimer.textPaint.setAntiAlias(true);
        circleTimer.textPaint.setColor(Color.WHITE);
        circleTimer.textPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        circleTimer.textPaint.setTextSize(circleTimer.dpToPx(13));
        circleTimer.setProgressStrokeWidthDp(CircleTimer.DEFAULT_STROKE_WIDTH_DP);
        circleTimer.setDotWidthDp(CircleTimer.DEFAULT_STROKE_WIDTH_DP);
        // Max and current progress come from the same millisecond values, each cast to int. When
        // the countdown runs out in SelfChallengeActivity, both equal the limit.
        circleTimer.setMaxProgress((int) AppConstants.challengeTime);
        circleTimer.setCurrentProgress((int) AppConstants.timeTaken);
        // timeText shows the time taken as mm:ss; the message and challenge texts wrap the same
        // formatter around timeTaken and challengeTime.
        timeText.setText(formatTime(AppConstants.timeTaken));
        resultMessage.setText(getString(R.string.time_challenge_msg) + " " + formatTime(AppConstants.timeTaken) + " " + getString(R.string.sec));
        challengeTimeText.setText(getString(R.string.challenge_time) + " " + formatTime(AppConstants.challengeTime));
        rightCount.setText(String.valueOf(rightAnswerList.size()));
        wrongCount.setText(String.valueOf(wrongAnswerList.size()));
        unattemptedCount.setText(String.valueOf(unAttendedAnswerList.size()));
        PdfHelper.addBannerAd(this, adFrameLayout);
    }

    /**
     * Click handler for the share view. Permission is requested, with code 100, only when both
     * storage permissions are denied, and in that case nothing is shared, so the user taps again
     * after granting. Otherwise the screenshot is written and shared at once.
     */
    public void shareScore(View view) {
        if (ContextCompat.checkSelfPermission(ResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ResultActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ResultActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            // Builds the share text from the two formatted times and appends, on its own line, a
            // store listing link for this package.
            String shareText = "I have finished " + "  " + formatTime(AppConstants.challengeTime) + " minute self challenge in " + formatTime(AppConstants.timeTaken) + " minute in " + getString(R.string.app_name);
            String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
            // The timestamp suffix gives each capture its own file, so earlier screenshots are not
            // overwritten.
            String fileName = getString(R.string.app_name) + System.currentTimeMillis();
            String message = shareText + " \n" + storeLink;
            try {
                // Files go under the app-specific external files directory, which is created if
                // missing.
                String path = this.getExternalFilesDir(null).getPath();
                File file = new File(path);
                if (!file.exists()){
                    file.mkdirs();
                }
                String filePath = path + "/" + fileName + ".png";
                // The drawing cache must be enabled for getDrawingCache to return the rendered
                // scroll view. The bitmap is copied before the cache is disabled, because
                // disabling it discards the cache.
                scrollView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(scrollView.getDrawingCache());
                scrollView.setDrawingCacheEnabled(false);

                file = new File(filePath);
                FileOutputStream ostream = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                ostream.flush();
                ostream.close();

                // Reached only after the file is written and closed; an IOException before this
                // point is logged and nothing is shared.
                shareImage(file, message, storeLink);

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            }
        }
    }


    /**
     * Converts milliseconds to mm:ss, dropping any fraction of a second: 125900 ms gives 125 s, so
     * "02:05". Minutes are not capped at 59, so 3725000 ms gives "62:05".
     */
    public static String formatTime(long millis) {
        long time = (long) (millis / 1000.0);
        long minutes = time / 60;
        long seconds = time % 60;
        String second = String.format("%02d", seconds);
        String minute = String.format("%02d", minutes);

        return minute + ":" + second;
    }

    /**
     * Shows a toast, then sends the PNG through a chooser as a content URI, together with the
     * message as text and the store link as subject.
     */
    public final void shareImage(File file, String shareText, String storeLink) {
        Toast.makeText(ResultActivity.this, "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();
        // Installs a VM policy built with no detections enabled, replacing whatever policy was
        // active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Log.e("File Path", file.getAbsolutePath());
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for this app. getUriForFile throws IllegalArgumentException if the file lies
        // outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(ResultActivity.this, getPackageName() + ".provider", file);
        grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setDataAndType(uri, "image/*");
        // The read grant travels with the intent, so the chosen app can open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, storeLink);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // If no activity can take the chooser, the exception is swallowed and only the toast has
        // appeared.
        try {
            startActivity(Intent.createChooser(intent, "Share image to.."));
        } catch (ActivityNotFoundException ex) {
        }
    }


    /**
     * CLEAR_TOP removes the activities above an existing MainActivity in the task, this one
     * included, instead of stacking a new copy on top.
     */
    public void Home(View view) {
        Intent intent = new Intent(ResultActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", "default");
        startActivity(intent);
    }

    /**
     * Hands the questions to ReviewActivity under "questionArray", the lowercase key that activity
     * reads, with "from" set to "challenge".
     */
    public void ReviewAnswers(View view) {
        Intent intent = new Intent(ResultActivity.this, ReviewActivity.class);
        intent.putExtra("from", "challenge");
        intent.putExtra("questionArray", questions);
        startActivity(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed to onBackPressed, so it behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code 100 used in shareScore. Only the first result is checked, which is the
        // write permission given the request order. A grant does not start sharing by itself.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(ResultActivity.this, "You will not be able to share your result!", Toast.LENGTH_LONG).show();
            }
        }
    }

}
