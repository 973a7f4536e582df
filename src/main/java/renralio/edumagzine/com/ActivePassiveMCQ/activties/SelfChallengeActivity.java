/*
 * Runs a timed quiz. Questions for the given category, subcategory and limit are observed from the
 * database through a DataObserver and shown one per page in a ViewPager, while a
 * QuizCountDownTimer counts the limit down once a second. The remaining time lives in static
 * fields: onPause, the back dialog and submitTest store it in savedMillis, and onResume restarts a
 * new timer from that value. When the countdown finishes, both challenge times are set to the
 * limit and ResultActivity opens with the questions and ids. Page scrolls, the bookmark button and
 * the dialog buttons delegate to listener classes.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callbacks.QuestionNumberAdapter;
import app.callbacks.GenerateClickListener;
import app.callbacks.DataObserver;
import app.callbacks.StartChallengeClickListener;
import app.callbacks.ChallengeDialogClickListener;
import app.callbacks.SelfChallengeResumeListener;
import app.callbacks.SelfChallengeBookmarkListener;
import app.callbacks.BottomSheetDismissListener;
import app.callbacks.PageBookmarkRunnable;
import app.bookmark.db.AppExecutors;
import app.images.AppConstants;
import app.quiz.ui.QuestionFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import model.QuestionItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;

public class SelfChallengeActivity extends AppCompatActivity {
    public ImageView nextButton, bookmarkButton;
    /**
     * Static, like the other shared fields, so they persist across instances of this activity; the
     * bottom sheet, nextQuestion and the finish handler read this list.
     */
    public static ArrayList<QuestionItem> questions;
    public SingleLineDatabase database;
    /**
     * Full limit in milliseconds, from the "time" extra given in minutes.
     */
    public long timeLimitMillis;
    /**
     * Remaining time saved whenever the countdown stops or the submit dialog opens; onResume
     * starts a timer only when it is non-zero.
     */
    public static long savedMillis;
    public ProgressBar progressBar;
    public static String category, subcategory;
    /**
     * Updated on every tick and set to 0 when time runs out.
     */
    public static long remainingMillis;
    public TextView timeText;
    /**
     * Static handle to the timer, so each cancel acts on whichever timer was assigned last.
     */
    public static QuizCountDownTimer countDownTimer;
    public ArrayList<Integer> topicIds;
    public int catId;
    public ViewPager viewPager;
    public int subCatId;

    @Override
    public final void onBackPressed() {
        // The timer is stopped and its remaining time saved before the leave dialog appears, so
        // time does not run while the user decides. super is not called, so back never closes the
        // screen by itself.
        savedMillis = remainingMillis;
        if (countDownTimer != null) countDownTimer.cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View leaveDialog = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_leave_test, null);
        builder.setView(leaveDialog);
        Button leaveButton = leaveDialog.findViewById(R.id.btnLeave);
        Button resumeButton = leaveDialog.findViewById(R.id.btnResume);
        AlertDialog alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Not cancelable, so the dialog closes only through the Leave or Resume button.
        alertDialog.setCancelable(false);
        leaveButton.setOnClickListener(new ChallengeDialogClickListener(0, this, alertDialog));
        resumeButton.setOnClickListener(new SelfChallengeResumeListener(this, alertDialog));
        alertDialog.show();
    }

    @Override
    public final void onPause() {
        // Leaving the screen pauses the challenge: the countdown is cancelled and its remaining
        // time is kept for onResume.
        savedMillis = remainingMillis;
        if (countDownTimer != null) countDownTimer.cancel();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // On the first launch savedMillis is 0, so no timer starts here; the data observer is left
        // to start the first countdown. Because the value is static, a value left by an earlier
        // run starts a timer here that DataObserver replaces when the questions arrive.
        if (savedMillis != 0) {
            countDownTimer = new QuizCountDownTimer(savedMillis, 1000);
            countDownTimer.start();
        }
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_challenge_questions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.self_challenge));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //database initialisation
        database = MainActivity.singleLineDatabase;

        viewPager = findViewById(R.id.viewPager);

        timeText = findViewById(R.id.tvTime);

        TextView submit = findViewById(R.id.tvSubmit);
        nextButton = findViewById(R.id.imgNext);
        bookmarkButton = findViewById(R.id.imgBookmark);
        progressBar = findViewById(R.id.progressBar);
        // limit must be present as a decimal string, because it is parsed with Integer.parseInt
        // when the query is built below.
        String limit = getIntent().getStringExtra("limit");
        bookmarkButton.setTag("unmark");
        //to convert time in minutes
        timeLimitMillis = getIntent().getIntExtra("time", 1) * 60 * 1000;
        topicIds = getIntent().getIntegerArrayListExtra("topicIds");
        // catId and subCatId default to 1 when missing; together with the limit they select the
        // question page.
        catId = getIntent().getIntExtra("catId", 1);
        category = getIntent().getStringExtra("category");
        subcategory = getIntent().getStringExtra("subcategory");

        subCatId = getIntent().getIntExtra("subCatId", 1);
        // The observer is tied to this activity's lifecycle, and DataObserver receives the query
        // result.
        database.getQuizDao().observeQuestionsPage(catId, subCatId, Integer.parseInt(limit)).observe(this, new DataObserver(1, this));
        //viewpager listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires for every frame of a scroll, so this queues a
                // PageBookmarkRunnable on the disk I/O executor many times per swipe, each with
                // the page position at that moment.
                AppExecutors.getInstance().diskIO.execute(new PageBookmarkRunnable(SelfChallengeActivity.this, position));
            }


            @Override
            public final void onPageSelected(int position) {

            }

            @Override
            public final void onPageScrollStateChanged(int state) {


            }
        });
        // Bookmark clicks go to SelfChallengeBookmarkListener with the whole activity; the
        // button's tag starts as "unmark".
        bookmarkButton.setOnClickListener(new SelfChallengeBookmarkListener(this));
    }

    /**
     * A static nested class, so it holds no reference to the activity. Each page is a
     * QuestionFragment given the full list and its position under "index".
     */
    public static final class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<QuestionItem> questions;


        public QuestionPagerAdapter(FragmentManager manager, ArrayList list) {
            super(manager);
            this.questions = list;
        }

        @Override
        public final int getCount() {
            return this.questions.size();
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            QuestionFragment quiz = new QuestionFragment(questions);
            Bundle args = new Bundle();
            args.putInt("index", position);
            quiz.setArguments(args);
            return quiz;
        }

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up shows the same leave dialog as back, and the result of super is returned either
            // way.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so its callbacks can read the activity's limit, ids and views; it writes the
     * static remainingMillis on each tick.
     */
    public final class QuizCountDownTimer extends CountDownTimer {
        public QuizCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public final void onFinish() {
            if (countDownTimer != null) countDownTimer.cancel();
            // Time is up: the whole limit was taken, and no time is left to resume.
            AppConstants.challengeTime = AppConstants.timeTaken = timeLimitMillis;
            remainingMillis = 0;
            Log.e("Size", topicIds.size() + "");
            // The extras match the keys ResultActivity reads. Because "SelfChallengeQuestions" is
            // not "BookMarkPlay", the result screen shows its timer views.
            Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
            intent.putExtra("QuestionArray", questions);
            intent.putExtra("from", "SelfChallengeQuestions");
            intent.putExtra("category", category);
            intent.putExtra("catId", catId);
            intent.putIntegerArrayListExtra("topicIds", topicIds);
            intent.putExtra("subCatId", subCatId);
            startActivity(intent);
            // Finished so that back from the result screen does not return to the expired quiz.
            finish();

        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Stored so that a pause, back press or submit can save how much time was left.
            remainingMillis = millisUntilFinished;
            // Fractions of a second are dropped: 125400 ms shows "02:05".
            long sec = (long) (millisUntilFinished / 1000.0);
            long minutes = sec / 60;
            long seconds = sec % 60;

            timeText.setText(String.format(Locale.getDefault(), "%02d", minutes) + ":" + String.format(Locale.getDefault(), "%02d", seconds));
        }
    }

    public void submitTest(View view) {
        // Remaining time is saved, but the countdown keeps running while the confirm dialog is
        // open.
        savedMillis = remainingMillis;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View submitDialog = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.submit_dialog, null);
        builder.setView(submitDialog);
        TextView message = submitDialog.findViewById(R.id.tvMessage);
        TextView title = submitDialog.findViewById(R.id.tvTitle);
        TextView submit = submitDialog.findViewById(R.id.btnYes);
        TextView cancel = submitDialog.findViewById(R.id.btnNo);
        message.setText(getString(R.string.self_challenge_sub_msg));
        Dialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Cancel goes to GenerateClickListener; Submit goes to StartChallengeClickListener, which
        // also receives the activity.
        cancel.setOnClickListener(new GenerateClickListener(1, alertDialog));
        submit.setOnClickListener(new StartChallengeClickListener(0, this, alertDialog));
    }

    /**
     * The same five-column number sheet as in ReviewActivity, built on QuestionNumberAdapter with
     * the list, dialog and pager. It is expanded after show, so every number is visible.
     */
    public void bottomResult(View view) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ImageView imgClose = sheetView.findViewById(R.id.imgClose);

        TextView answered = sheetView.findViewById(R.id.tvAnswered);
        TextView notAnsweredText = sheetView.findViewById(R.id.tvNotAnswered);
        answered.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_answerd, 0, 0, 0);
        notAnsweredText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_answerd, 0, 0, 0);
        bottomSheetDialog.setContentView(sheetView);
        recyclerView.setAdapter(new QuestionNumberAdapter(questions, bottomSheetDialog, viewPager));

        imgClose.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog));

        bottomSheetDialog.show();
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * ViewPager clamps setCurrentItem to the valid range, so on the last page the index stays put.
     * The next arrow is hidden once the last page is reached: with 10 questions, landing on index
     * 9 hides it.
     */
    public void nextQuestion(View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        if (viewPager.getCurrentItem() == questions.size() - 1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    public void previousQuestion(View view) {
        // Going back leaves the last page, so the arrow reappears unless there is only one
        // question; on page 0 the index stays at 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        if (viewPager.getCurrentItem() == questions.size() - 1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }


}
