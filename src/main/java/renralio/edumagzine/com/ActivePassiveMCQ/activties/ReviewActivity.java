/*
 * Lets the user page through the questions passed in under "questionArray", with a bottom sheet of
 * question numbers for jumping. onCreate stores the list and the "from" mode, wires the previous
 * and next buttons to listener classes, and hands the activity to a DelayedRunnable on the disk
 * I/O executor. ReviewPagerAdapter builds one ReviewFragment per question, each given the whole
 * list and its own index.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import tasks.DelayedRunnable;

import app.callbacks.ReviewClickListener;
import app.callbacks.NavigationClickListener;
import app.callbacks.PanelClickListener;
import app.adapter.PageNumberAdapter;
import app.bookmark.db.AppExecutors;
import app.quiz.ui.ReviewFragment;

import java.util.ArrayList;

import model.QuestionItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.NonSwipeableViewPager;

public class ReviewActivity extends AppCompatActivity {
    public ArrayList<QuestionItem> questions;
    public NonSwipeableViewPager viewPager;
    public ImageView nextButton, prevButton;
    public String from, category;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.review_answer));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prevButton = findViewById(R.id.imgPrev);
        nextButton = findViewById(R.id.imgNext);
        viewPager = findViewById(R.id.viewPager);
        questions = getIntent().getParcelableArrayListExtra("questionArray");
        from = getIntent().getStringExtra("from");
        // The activity itself is passed to the runnable, which runs on the disk I/O executor
        // rather than the main thread.
        AppExecutors.getInstance().diskIO.execute(new DelayedRunnable(1, this));
        prevButton.setOnClickListener(new ReviewClickListener(0, this));
        nextButton.setOnClickListener(new NavigationClickListener(0, this));
    }

    /**
     * An inner, non-static class, so getItem reads the activity's from and category fields at the
     * moment each page is built. FragmentStatePagerAdapter may destroy off-screen pages and call
     * getItem again for them later.
     */
    public final class ReviewPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<QuestionItem> questions;

        /**
         * The raw list is assigned without a check; it must hold QuestionItem objects, since the
         * field is typed that way.
         */
        public ReviewPagerAdapter(FragmentManager fragmentManager, ArrayList questionList) {
            super(fragmentManager);
            questions = questionList;
        }

        @Override
        public final int getCount() {
            return questions.size();
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            // Each page receives the whole list and is told apart from the others only by its
            // "question_index" argument.
            Fragment reviewFragment = new ReviewFragment(questions, from, category);
            Bundle args = new Bundle();
            args.putInt("question_index", position);
            reviewFragment.setArguments(args);
            return reviewFragment;
        }
    }

    /**
     * Opens a bottom sheet listing the question numbers in a five-column grid, so 12 questions
     * give rows of 5, 5 and 2. PageNumberAdapter is given the dialog and the pager along with the
     * list.
     */
    public void bottomResult(View view) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        ImageView imgClose = sheetView.findViewById(R.id.imgClose);
        TextView answered = sheetView.findViewById(R.id.tvAnswered);
        TextView notAnswered = sheetView.findViewById(R.id.tvNotAnswered);
        //color legend
        answered.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_answerd, 0, 0, 0);
        notAnswered.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_answerd, 0, 0, 0);
        bottomSheetDialog.setContentView(sheetView);
        recyclerView.setAdapter(new PageNumberAdapter(questions, bottomSheetDialog, viewPager));
        //Close button listener
        imgClose.setOnClickListener(new PanelClickListener(0, bottomSheetDialog));
        // The sheet is forced to the expanded state after show, so the whole grid is visible
        // without dragging it up.
        bottomSheetDialog.show();
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen directly, unlike ResultActivity, which routes it through
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
