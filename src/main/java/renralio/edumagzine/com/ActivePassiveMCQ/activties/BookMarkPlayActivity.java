/*
 * Runs a timed replay of the questions passed in under "questionArray", showing one
 * QuestionFragment per ViewPager page. The time limit is one minute per question, counted down on
 * screen as mm:ss. Each tick writes the time left into the static remainingMillis. Back press and
 * submit copy that into savedRemainingMillis before showing a dialog whose buttons are handled by
 * listener classes given this activity and the dialog. When time runs out, the full limit is
 * stored in AppConstants and ResultActivity opens with the questions.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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

import app.callbacks.ClickActionListener;
import app.callbacks.ExitQuizClickListener;
import app.callbacks.MultiActionClickListener;
import app.callbacks.MultiActionClickListener2;
import app.callbacks.QuestionNumberAdapter;
import app.callbacks.SheetClickListener;
import app.images.AppConstants;
import app.quiz.ui.QuestionFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.QuestionItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public class BookMarkPlayActivity extends AppCompatActivity {

    /**
     * Static and rewritten on every tick, so it holds the last ticked value even while the timer
     * is cancelled.
     */
    public static long remainingMillis;

    public ViewPager viewPager;
    public TextView timerText;
    public ImageView nextButton;
    public ProgressBar progressBar;

    public ArrayList<QuestionItem> questions;

    /**
     * Static snapshot of remainingMillis, taken when back is pressed and when submit is tapped.
     */
    public static long savedRemainingMillis;

    /**
     * Time limit handed to the timer, and also recorded as the time taken when the timer runs out.
     */
    public long totalMillis;

    /**
     * One static reference shared by every instance of this screen; stopTimer and onBackPressed
     * cancel whatever timer it holds.
     */
    public static BookMarkCountDownTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_book_mark_play);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("BookMark Play");
        viewPager = findViewById(R.id.viewPager);
        timerText = findViewById(R.id.tvTime);
        TextView submitButton = findViewById(R.id.tvSubmit);
        nextButton = findViewById(R.id.imgNext);
        progressBar = findViewById(R.id.progressBar);

        questions = new ArrayList<>();

        // The empty list above is replaced here, so the intent must carry the list: both the
        // adapter and the time limit read its size.
        questions = getIntent().getParcelableArrayListExtra("questionArray");

        BookMarkPagerAdapter bookMarkPagerAdapter = new BookMarkPagerAdapter(getSupportFragmentManager(), questions);

        viewPager.setAdapter(bookMarkPagerAdapter);
        progressBar.setVisibility(View.GONE);

        // One minute per question, for example 5 questions give 5 * 60 * 1000 = 300000 ms, shown
        // first as 05:00.
        totalMillis = questions.size() * 60 * 1000;

        // Start the countdown timer here
        countDownTimer = new BookMarkCountDownTimer(totalMillis, 1000);
        countDownTimer.start();
    }

    @Override
    public final void onBackPressed() {

        // The time left is kept before the timer is cancelled, so the snapshot matches the moment
        // back was pressed.
        savedRemainingMillis = remainingMillis;

        if (countDownTimer != null)
            countDownTimer.cancel();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_leave_test, null);
        builder.setView(dialogView);
        Button btnLeave = dialogView.findViewById(R.id.btnLeave);
        Button btnResume = dialogView.findViewById(R.id.btnResume);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A transparent window background lets the custom layout's own shape show; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The timer is already stopped, so outside taps and back must not close the dialog; only
        // Leave or Resume can.
        dialog.setCancelable(false);

        btnLeave.setOnClickListener(new ExitQuizClickListener(this,dialog));

        btnResume.setOnClickListener(new MultiActionClickListener2(0, this, dialog));

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // A screen that ends another way than by back or time up takes its timer with it.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Unlike back press, this leaves the timer running while the confirm dialog is open.
     */
    @SuppressLint("InflateParams")
    public void submitTest(View view) {
        savedRemainingMillis = remainingMillis;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.submit_dialog, null);
        builder.setView(dialogView);
        TextView messageText = dialogView.findViewById(R.id.tvMessage);
        TextView titleText = dialogView.findViewById(R.id.tvTitle);

        TextView btnYes = dialogView.findViewById(R.id.btnYes);
        TextView btnNo = dialogView.findViewById(R.id.btnNo);
        messageText.setText(getString(R.string.self_challenge_sub_msg));

        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        btnNo.setOnClickListener(new MultiActionClickListener(0, dialog));

        btnYes.setOnClickListener(new ClickActionListener(0, this, dialog));

    }

    @SuppressLint("ResourceAsColor")
    public void bottomResult(View view) {
        @SuppressLint("InflateParams")
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        // Question numbers are laid out five to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        (sheetView.findViewById(R.id.imgClose)).setOnClickListener(new SheetClickListener(0, dialog));

        TextView attempted = sheetView.findViewById(R.id.tvAnswered);
        TextView unattempted = sheetView.findViewById(R.id.tvNotAnswered);


        attempted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_answerd, 0, 0, 0);
        unattempted.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_answerd, 0, 0, 0);     // left

        dialog.setContentView(sheetView);

        // The adapter gets the sheet and the pager along with the questions.
        QuestionNumberAdapter questionNumberAdapter = new QuestionNumberAdapter(questions,
                dialog,
                viewPager);

        recyclerView.setAdapter(questionNumberAdapter);
        dialog.show();

        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Forced open to full height, so the whole grid shows without dragging the sheet up.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow goes through the same leave dialog as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    public void nextQuestion(View view) {
        // ViewPager clamps the index, so on the last page this leaves the page unchanged.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        // The next arrow hides on the last page: with 10 questions, reaching index 9 (10 - 1) sets
        // it GONE.
        nextButton.setVisibility(viewPager.getCurrentItem() == questions.size() - 1 ? View.GONE : View.VISIBLE);

    }

    public void previousQuestion(View view) {
        // On the first page the index is clamped at 0; stepping back from the last page shows the
        // next arrow again.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        nextButton.setVisibility(viewPager.getCurrentItem() == questions.size() - 1 ? View.GONE : View.VISIBLE);

    }

    /**
     * Each page gets a new QuestionFragment holding the whole list, with its own position under
     * "index" in the arguments.
     */
    public static final class BookMarkPagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<QuestionItem> questionArrayList;

        public BookMarkPagerAdapter(FragmentManager fm, ArrayList questionArrayList) {
            super(fm);
            this.questionArrayList = questionArrayList;
        }

        @Override
        public final Fragment getItem(int position) {
            // Create and return the Fragment for the current position
            Fragment fragment = new QuestionFragment(questionArrayList);
            Bundle args = new Bundle();
            args.putInt("index", position);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public final int getCount() {
            // One page per question.
            return questionArrayList.size();
        }
    }

    /**
     * An inner class, so its callbacks can reach the activity's timerText, questions and
     * totalMillis.
     */
    public final class BookMarkCountDownTimer extends CountDownTimer {

        public BookMarkCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            // For example, 125400 ms gives 125 s, so 2 minutes and 5 seconds, shown as "02:05";
            // 100 minutes or more shows three digits.
            long seconds = (long) (millisUntilFinished / 1000.0);
            long minutes = (seconds / 60);
            seconds = seconds % 60;

            // Format the time as mm:ss
            String formattedTime = String.format(Locale.getDefault(),
                    "%02d", minutes)
                    +
                    ":"
                    +
                    String.format(Locale.getDefault(), "%02d",
                            seconds);

            // Set the formatted time to the TextView
            timerText.setText(formattedTime);
        }

        @Override
        public final void onFinish() {
            stopTimer();
            // The whole limit was taken, as in the self challenge.
            AppConstants.challengeTime = AppConstants.timeTaken = totalMillis;
            // Time is up: open the result screen

            Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
            // The questions go on under "QuestionArray", tagged with "from" so the result screen
            // knows this path opened it.
            intent.putExtra("QuestionArray", questions);
            intent.putExtra("from", "BookMarkPlay");
            startActivity(intent);
            // Finishing removes this screen, so back from the result does not return to a finished
            // timer.
            finish();
        }

    }

    private void stopTimer() {
        // The null check covers a screen destroyed before onCreate set the timer.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

}
