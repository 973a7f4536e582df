/*
 * UI tests of the MCQ quiz that move through the real screens: the drawer is driven through
 * onNavigationItemSelected, startQuiz fills in the self-challenge setup screen, and each answer is
 * a click on a question page's option layout. Robolectric only records the intents an activity
 * starts, so each following screen (quiz, result, review, bookmark play) is built by hand from the
 * intent taken with started. Timers run out by advancing the main looper's fake clock with
 * idleFor. Records, progress and bookmarks are read back from the main activity's fragments, with
 * await polling until their asynchronous loads finish. tearDown zeroes the quiz activity's static
 * fields and closes the databases, so no state carries over to the next test.
 */
package app.quiz.ui;

import static app.quiz.ui.PdfScreens.await;
import static app.quiz.ui.PdfScreens.clickRow;
import static app.quiz.ui.PdfScreens.drain;
import static app.quiz.ui.PdfScreens.idle;
import static app.quiz.ui.PdfScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import model.QuestionItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.BookMarkPlayActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ResultActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ReviewActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;

/** The MCQ quiz (asset quiz.db: "Simple Present" has 5 questions, answers A, B, C, A, A), its records, bookmarks and progress. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @After
    public void tearDown() throws Exception {
        // These static fields of the quiz activity outlive any one screen, so they are zeroed
        // here.
        SelfChallengeActivity.savedMillis = SelfChallengeActivity.remainingMillis = 0;
        SelfChallengeActivity.questions = null;
        PdfScreens.reset();
    }

    /** Self challenge, first answer right, second wrong, the rest skipped: result 1/1/3, the same in the records; review, check result, replay until time is up, delete. */
    @Test
    public void quizScoreShowsInRecordsAndReview() throws Exception {
        MainActivity main = PdfScreens.main();
        SelfChallengeActivity quiz = startQuiz(main, 0);
        // Option 0 is A: right for question 1 (A), wrong for question 2 (B), leaving 3 of 5
        // unattempted.
        answer(quiz, 0, 0);
        answer(quiz, 1, 0);
        // Opens the question list dialog; tapping the number in its row 2 moves the pager to page
        // 2.
        quiz.findViewById(R.id.tvQuestions).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 2).findViewById(R.id.tvQueNo).performClick();
        assertEquals(2, quiz.viewPager.getCurrentItem());
        ResultActivity result = submit(quiz);
        assertEquals("1", text(result, R.id.right));
        assertEquals("1", text(result, R.id.wrong));
        assertEquals("3", text(result, R.id.unAttempted));

        // The review screen is built from the intent that the result screen's review tap started.
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, clicked(result, R.id.tvReview)).setup().get();
        // The review pager gets its adapter only once its data has loaded, so the test polls for
        // it.
        await(() -> review.viewPager.getAdapter() != null);
        ReviewFragment page = (ReviewFragment) shown(review, 0);
        // Page 0 was answered above, so it reads "Attempted".
        assertEquals("Attempted", ((TextView) page.requireView().findViewById(R.id.tvQStatus)).getText().toString());
        PdfScreens.menu(review, R.id.bookmark);
        // The main activity is still alive, so its drawer badge shows the count of MCQ bookmarks.
        TextView badge = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.nav_menu_number);
        await(() -> "1".equals(badge.getText().toString()));

        TestRecordsFragment records = (TestRecordsFragment) drawer(main, R.id.mcq_test_record);
        await(() -> records.recyclerView.getAdapter() != null && records.recyclerView.getAdapter().getItemCount() == 1);
        View row = row(records.recyclerView, 0);
        assertEquals("1", text(row, R.id.correctTR));
        assertEquals("1", text(row, R.id.incorrectTR));
        assertEquals("3", text(row, R.id.skippedTR));
        assertEquals("Simple Present", text(row, R.id.chaptertxt));
        // checkResult starts a screen whose intent carries all 5 questions; peek leaves the intent
        // queued so that started can take it next.
        row.findViewById(R.id.checkResult).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(5, started(main).getParcelableArrayListExtra("questionArray").size());
        row.findViewById(R.id.playAgain).performClick();
        SelfChallengeActivity again = Robolectric.buildActivity(SelfChallengeActivity.class, started(main)).setup().get();
        await(() -> again.viewPager.getAdapter() != null);
        // Five minutes of fake time, the limit chosen in quizScreen, run the replay's timer out,
        // and it starts the result screen itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        ResultActivity timeUp = Robolectric.buildActivity(ResultActivity.class, started(again)).setup().get();
        // With no answers given the whole limit is shown and nothing is right.
        assertEquals("05:00", text(timeUp, R.id.tvTime));
        assertEquals("0", text(timeUp, R.id.right));
        row.findViewById(R.id.delete_row).performClick();
        await(() -> records.recyclerView.getAdapter().getItemCount() == 1);
    }

    /** A bookmark made in a quiz shows in the MCQ bookmarks and the drawer badge, and plays as a quiz. */
    @Test
    public void quizBookmarkShowsInBookmarksAndPlays() throws Exception {
        MainActivity main = PdfScreens.main();
        SelfChallengeActivity quiz = startQuiz(main, 0);
        // The tag turns to "mark" once the bookmark is stored.
        quiz.bookmarkButton.performClick();
        await(() -> "mark".equals(quiz.bookmarkButton.getTag()));
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        TextView badge = drawer.getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.nav_menu_number);
        await(() -> "1".equals(badge.getText().toString()));

        BookmarkFragment3 bookmarks = (BookmarkFragment3) drawer(main, R.id.mcq_book_mark);
        await(() -> bookmarks.questions.size() == 1 && bookmarks.bookmarkRecyclerView.getAdapter() != null);
        assertEquals("Category :- Active and Passive Voice", text(row(bookmarks.bookmarkRecyclerView, 0), R.id.category));
        bookmarks.playButton.performClick();
        // The intent is kept so the play screen can be built twice from it.
        Intent playIntent = started(main);
        // A play screen that the system closes takes its timer with it: no result opens a minute on.
        Robolectric.buildActivity(BookMarkPlayActivity.class, playIntent).setup().pause().stop().destroy();
        // Two minutes pass with the first play screen destroyed; nothing must be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull(shadowOf(main).peekNextStartedActivity());
        BookMarkPlayActivity play = Robolectric.buildActivity(BookMarkPlayActivity.class, playIntent).setup().get();
        // The layout pass makes the pager create page 0.
        layout(play);
        ((QuestionFragment) shown(play, 0)).optionLayouts[0].performClick();
        // The single bookmarked question's answer is A, so option 0 scores one right.
        ResultActivity result = submit(play);
        assertEquals("1", text(result, R.id.right));
        // The bookmarks fragment is still the one in the frame, so its row can be deleted and the
        // badge watched fall to 0.
        row(bookmarks.bookmarkRecyclerView, 0).findViewById(R.id.delete_row).performClick();
        await(() -> bookmarks.questions.isEmpty() && "0".equals(badge.getText().toString()));
    }

    /** Leave (after a resume) keeps the answers given: the sub-category shows 1 right, 1 wrong, 3 unattempted; an untried category shows all unattempted; back returns to the list. */
    @Test
    public void progressShowsTheQuizCounts() throws Exception {
        MainActivity main = PdfScreens.main();
        SelfChallengeActivity quiz = startQuiz(main, 0);
        answer(quiz, 0, 0);
        answer(quiz, 1, 0);
        // The timer runs for three seconds before back pauses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        quiz.onBackPressed();
        // The time is read while the pause dialog is open, so it can be compared after resuming.
        String paused = text(quiz, R.id.tvTime);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnResume).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds after resume must change the shown time, and the screen stays open.
        assertTrue(!quiz.isFinishing() && !paused.equals(text(quiz, R.id.tvTime)));
        quiz.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLeave).performClick();
        assertTrue(quiz.isFinishing());
        // Leaving saves the answers on the disk executor; draining it makes them readable by the
        // progress screen.
        drain();
        // Category 0's first sub-category is the quiz just left: 2 answered of 5 leaves "3
        // UnAttempted".
        ProgressFragment progress = progress(main, 0);
        View first = row(progress.recyclerView, 0);
        await(() -> text(first, R.id.leftQuestions).equals("3 UnAttempted"));
        assertEquals("1", text(first, R.id.rightQuestions));
        assertEquals("1", text(first, R.id.wrongQuestions));
        assertEquals("5 Question", text(first, R.id.totalQuestions));

        // Back returns from the sub-category list to the category list.
        main.onBackPressed();
        idle();
        ProgressFragment untried = progress(main, 1);
        View tenses = row(untried.recyclerView, 0);
        await(() -> text(tenses, R.id.leftQuestions).equals("4 UnAttempted"));
        assertEquals("0", text(tenses, R.id.rightQuestions));

        // Half right, 4 of "Simple Past"'s 8 (pages 2 to 5 are A): its row turns green.
        SelfChallengeActivity half = startQuiz(main, 1);
        // Pages 1 to 4 hold questions 2 to 5 of "Simple Past", all answered A.
        for (int page = 1; page <= 4; page++) {
            half.viewPager.setCurrentItem(page);
            answer(half, page, 0);
        }
        half.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLeave).performClick();
        drain();
        // Row 1 of category 0's list is "Simple Past"; its marker view turns green.
        View past = row(progress(main, 0).recyclerView, 1);
        await(() -> text(past, R.id.rightQuestions).equals("4"));
        assertEquals(ContextCompat.getColor(main, R.color.color_green), ((ColorDrawable) past.findViewById(R.id.view).getBackground()).getColor());
    }

    /** A quiz screen made again (the phone turned), then left: no result screen opens when its first timer would have ended. */
    @Test
    public void quizTurnedThenLeftOpensNoResult() throws Exception {
        MainActivity main = PdfScreens.main();
        // The controller is kept so the screen can be recreated.
        ActivityController<SelfChallengeActivity> screen = quizScreen(main, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        screen.recreate();
        SelfChallengeActivity quiz = screen.get();
        await(() -> quiz.viewPager.getAdapter() != null);
        quiz.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLeave).performClick();
        // Six minutes passes the five-minute limit of the first instance's timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** A text question that is only a picture name, with no '#': review shows the picture, also on a page made again; bookmarked, so do the MCQ bookmarks. */
    @Test
    public void pictureNameQuestionShowsInReviewAndBookmarks() throws Exception {
        MainActivity main = PdfScreens.main();
        // Submitted with nothing answered, straight on to the review intent.
        Intent intent = clicked(submit(startQuiz(main, 0)), R.id.tvReview);
        ArrayList<QuestionItem> questions = intent.getParcelableArrayListExtra("questionArray");
        questions.get(0).question = "q_red_circle.png";
        // Written back, so the intent carries the edited list whether or not the getter returned
        // the stored object.
        intent.putParcelableArrayListExtra("questionArray", questions);
        ActivityController<ReviewActivity> screen = Robolectric.buildActivity(ReviewActivity.class, intent).setup();
        await(() -> screen.get().viewPager.getAdapter() != null);
        // Lays out the first instance so its page exists before recreate rebuilds it.
        layout(screen.get());
        screen.recreate();
        ReviewActivity review = screen.get();
        await(() -> review.viewPager.getAdapter() != null);
        ImageView picture = shown(review, 0).requireView().findViewById(R.id.imgQuestion);
        assertTrue(picture.isShown() && picture.getDrawable() != null);

        PdfScreens.menu(review, R.id.bookmark);
        BookmarkFragment3 bookmarks = (BookmarkFragment3) drawer(main, R.id.mcq_book_mark);
        await(() -> bookmarks.questions.size() == 1 && bookmarks.bookmarkRecyclerView.getAdapter() != null);
        assertTrue(((ImageView) row(bookmarks.bookmarkRecyclerView, 0).findViewById(R.id.imgQuestion)).getDrawable() != null);
    }

    /** A bookmark play of two questions that times out records the whole limit, 02:00 of 02:00. */
    @Test
    public void bookmarkPlayTimeUpRecordsTheWholeLimit() throws Exception {
        MainActivity main = PdfScreens.main();
        SelfChallengeActivity quiz = startQuiz(main, 0);
        quiz.bookmarkButton.performClick();
        // Pages 0 and 1 are both bookmarked, so the play has two questions.
        quiz.viewPager.setCurrentItem(1);
        quiz.bookmarkButton.performClick();
        BookmarkFragment3 bookmarks = (BookmarkFragment3) drawer(main, R.id.mcq_book_mark);
        await(() -> bookmarks.questions.size() == 2);
        bookmarks.playButton.performClick();
        BookMarkPlayActivity play = Robolectric.buildActivity(BookMarkPlayActivity.class, started(main)).setup().get();
        // Two minutes end the timer of a two-question play, and it starts the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Robolectric.buildActivity(ResultActivity.class, started(play)).setup();
        TestRecordsFragment records = (TestRecordsFragment) drawer(main, R.id.mcq_test_record);
        await(() -> records.recyclerView.getAdapter() != null && records.recyclerView.getAdapter().getItemCount() == 1);
        // Reading the records shows the result was stored with the whole limit as time taken.
        assertEquals("Time Taken:-02:00", text(row(records.recyclerView, 0), R.id.time_taken));
        assertEquals("02:00", text(row(records.recyclerView, 0), R.id.totaltimeTR));

        // Both bookmarks deleted, the second at once, before the list has loaded again.
        BookmarkFragment3 marks = (BookmarkFragment3) drawer(main, R.id.mcq_book_mark);
        // Waits until both bookmarks are loaded and the list has its adapter.
        await(() -> marks.questions.size() == 2 && marks.bookmarkRecyclerView.getAdapter() != null);
        row(marks.bookmarkRecyclerView, 0).findViewById(R.id.delete_row).performClick();
        // Laid out without idling, so no queued reload has run since the first delete.
        View next = laidOut(marks.bookmarkRecyclerView, 0);
        // The adapter already holds just one row: position 1 has no holder.
        assertNull(marks.bookmarkRecyclerView.findViewHolderForAdapterPosition(1));
        // The remaining bookmark is deleted before the list loads again.
        next.findViewById(R.id.delete_row).performClick();
        await(() -> marks.questions.isEmpty());
    }

    /** "Simple Past" ends with pictures (6 and 8 a picture only, 7 text and picture): the quiz shows 7's text and picture; answered, they show in review and a tap opens them across the whole dialog. */
    @Test
    public void imageQuestionShowsInReviewAndOpensFullSize() throws Exception {
        SelfChallengeActivity quiz = startQuiz(PdfScreens.main(), 1);
        // Pager positions are 0-based, so page 6 is question 7.
        quiz.viewPager.setCurrentItem(6);
        View mixed = shown(quiz, 6).requireView();
        idle();
        assertEquals("Change the voice: I painted this square blue.", text(mixed, R.id.question));
        assertTrue(((ImageView) mixed.findViewById(R.id.imgQuestion)).getDrawable() != null);
        // Question 6 (page 5) is answered; the rest stay unanswered.
        quiz.viewPager.setCurrentItem(5);
        answer(quiz, 5, 0);
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, clicked(submit(quiz), R.id.tvReview)).setup().get();
        await(() -> review.viewPager.getAdapter() != null);
        // Review pages 5 and 6 are questions 6 and 7, each with a picture.
        for (int page = 5; page < 7; page++) {
            review.viewPager.setCurrentItem(page);
            ImageView picture = shown(review, page).requireView().findViewById(R.id.imgQuestion);
            assertTrue(picture.isShown() && picture.getDrawable() != null);
            picture.performClick();
            idle();
            ImageView full = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
            RectF drawn = new RectF(full.getDrawable().getBounds());
            // Maps the drawable bounds through the image matrix, giving the size drawn on screen.
            full.getImageMatrix().mapRect(drawn);
            // The drawn width equals the view's width, so the picture spans the whole dialog.
            assertEquals(full.getWidth(), Math.round(drawn.width()));
        }
        // Question 7's text also shows on its review page.
        assertEquals("Change the voice: I painted this square blue.", text(shown(review, 6).requireView(), R.id.txtQuestion1));
    }

    private static ProgressFragment progress(MainActivity main, int category) throws Exception {
        // Opens the progress drawer item; clicking a category row replaces the frame with that
        // category's progress list.
        QuestionCategoryFragment list = (QuestionCategoryFragment) drawer(main, R.id.progressActivity);
        await(() -> list.recyclerView.getAdapter() != null);
        clickRow(list.recyclerView, category);
        ProgressFragment progress = (ProgressFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        await(() -> progress.recyclerView.getAdapter() != null);
        return progress;
    }

    /** Drawer: self challenge; first category (the default), the given sub-category, all its questions, 5 minutes; start. */
    private static SelfChallengeActivity startQuiz(MainActivity main, int sub) throws Exception {
        return quizScreen(main, sub).get();
    }

    private static ActivityController<SelfChallengeActivity> quizScreen(MainActivity main, int sub) throws Exception {
        // Each wait covers a spinner adapter that is set only after its data loads.
        SelfChallengeFragment setup = (SelfChallengeFragment) drawer(main, R.id.self_challenge);
        await(() -> setup.categorySpinner.getAdapter() != null);
        layout(main); // the spinner picks the first category itself, once; a second pick would load the list twice
        await(() -> setup.subCategorySpinner.getAdapter() != null);
        layout(main);
        // Row 0 of the question list is all the questions, row 0 of the time list five minutes.
        select(setup.subCategorySpinner, sub);
        row(setup.questionList, 0).findViewById(R.id.tvSelect).performClick();
        row(setup.requireView().findViewById(R.id.timeView), 0).findViewById(R.id.tvSelect).performClick();
        setup.requireView().findViewById(R.id.tvStartChallenge).performClick();
        ActivityController<SelfChallengeActivity> screen = Robolectric.buildActivity(SelfChallengeActivity.class, started(main)).setup();
        SelfChallengeActivity quiz = screen.get();
        // The questions static field is filled asynchronously, so both it and the pager are
        // awaited.
        await(() -> SelfChallengeActivity.questions != null && quiz.viewPager.getAdapter() != null);
        layout(quiz);
        return screen;
    }

    private static void select(Spinner spinner, int position) {
        // The listener is called directly, with a null view and id 0, so the choice runs once and
        // at once; a spinner without a listener throws here.
        AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
        listener.onItemSelected(spinner, null, position, 0);
        idle();
    }

    private static void answer(SelfChallengeActivity quiz, int page, int option) {
        ((QuestionFragment) shown(quiz, page)).optionLayouts[option].performClick();
        idle();
    }

    /** Submit, "Yes": the result screen. */
    private static ResultActivity submit(Activity quiz) {
        View submit = quiz.findViewById(R.id.tvSubmit);
        submit.performClick();
        // The confirmation dialog is the latest dialog shown; its "Yes" starts the result screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        idle();
        return Robolectric.buildActivity(ResultActivity.class, started(quiz)).setup().get();
    }

    private static Fragment drawer(MainActivity main, int item) {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Calls the activity's drawer handler directly, then idles so the fragment it swaps in is
        // committed.
        main.onNavigationItemSelected(drawer.getMenu().findItem(item));
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static Intent clicked(Activity activity, int id) {
        // Returns the intent the click started, or null if it started none.
        activity.findViewById(id).performClick();
        return started(activity);
    }

    /** The pager's page at position, after a layout pass has created it. */
    private static Fragment shown(FragmentActivity activity, int position) {
        layout(activity);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Review pages keep their position under "question_index", question pages under
            // "index"; the default -1 never matches a position.
            if (f.getArguments() != null && f.requireArguments().getInt(f instanceof ReviewFragment ? "question_index" : "index", -1) == position) return f;
        }
        throw new AssertionError("no page " + position);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measured at 1080 by 1920, so the pager creates the pages it shows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Unlike laidOut, this idles after the layout, so queued adapter updates run before the
        // row is read.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row after a layout pass, with no queued work run in between. */
    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        // Both text helpers throw if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
