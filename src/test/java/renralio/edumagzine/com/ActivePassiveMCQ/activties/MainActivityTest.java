/*
 * Robolectric tests start MainActivity as the launcher does, then act on it as a user would:
 * drawer entries, toolbar menu items, the toolbar's home button, back, and dialog buttons. Every
 * test begins with start(). The helpers shown(), drawer() and badge() idle the main looper before
 * they read, because fragment transactions and other posted work only run when the looper is
 * idled. A drawer's open or closed state is only final after frames() has advanced its slide. The
 * badge test writes rows from a second thread, then polls each badge.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import app.bookmark.db.Bookmark;
import app.bookmark.db.Chapter;
import app.bookmark.db.Question2;
import app.bookmark.db.TheoryBookmark;
import app.quiz.ui.BookmarkFragment;
import app.quiz.ui.BookmarkFragment2;
import app.quiz.ui.BookmarkFragment3;
import app.quiz.ui.HomeFragment;
import app.quiz.ui.QuestionCategoryFragment;
import app.quiz.ui.SelfChallengeFragment;
import app.quiz.ui.SingleLineCategoryFragment;
import app.quiz.ui.TestRecordsFragment;
import app.quiz.ui.TheoryBookmarkFragment;
import app.quiz.ui.WorkSheetFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does; the host first creates the manifest's content provider, as Android does. */
    public static MainActivity start() {
        // Going through StartApp.launch creates the Picasso content provider and clears
        // FileProvider's cached roots before MainActivity is set up; the idle then runs whatever
        // the start posted to the main looper.
        MainActivity activity = renralio.edumagzine.com.ActivePassiveMCQ.StartApp.launch();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the fragment now in R.id.frameLayout; without the idle above, a pending replace
        // would not have committed yet and the previous screen would be found.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Runs a second of frames, so the drawer's slide (settled in computeScroll while drawing) ends. */
    static void frames(MainActivity activity) {
        // 60 steps of 16 ms make about 960 ms of looper time; computeScroll is called by hand at
        // each step so the slide advances and isDrawerOpen can change.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
    }

    static void drawer(MainActivity activity, int id) {
        // Runs the drawer entry as a tap would; flag 0 asks for no extra menu behaviour.
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 1 (and 10): the start shows Home under the toolbar; the ad preload on resume opens nothing. */
    @Test
    public void startShowsHome() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Job 2: the notice shows on the first start only. */
    @Test
    public void firstRunNoticeShowsOnce() {
        MainActivity activity = start();
        // The latest dialog is taken to be the first-run notice, so no other dialog may be shown
        // during start.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The title is looked up through appcompat's alertTitle id, so this lookup only finds it
        // on an AppCompat alert dialog.
        assertEquals("Dear Students Please Note:", ((TextView) notice.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // "showDialog" in the "PDF" preferences is read with a default of true, so false proves
        // that the first start wrote it.
        assertFalse(activity.getSharedPreferences("PDF", Context.MODE_PRIVATE).getBoolean("showDialog", true));
        // The second start shares the app's preferences; comparing the size of the shown list
        // shows it added no dialog, which getLatestDialog alone could not show because it would
        // still return the first notice.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shownBefore, ShadowDialog.getShownDialogs().size());
    }

    /** Job 3: each drawer entry replaces the frame with its screen and closes the drawer. */
    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity activity = start();
        // LinkedHashMap keeps insertion order, so Athome is checked last, after every other screen
        // has replaced Home.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.book_mark, BookmarkFragment.class);
        screens.put(R.id.singleLine, SingleLineCategoryFragment.class);
        screens.put(R.id.self_challenge, SelfChallengeFragment.class);
        screens.put(R.id.mcq_book_mark, BookmarkFragment3.class);
        screens.put(R.id.mcq_test_record, TestRecordsFragment.class);
        screens.put(R.id.worksheet, WorkSheetFragment.class);
        screens.put(R.id.singleLineBookmark, BookmarkFragment2.class);
        screens.put(R.id.theoryBookmark, TheoryBookmarkFragment.class);
        screens.put(R.id.progressActivity, QuestionCategoryFragment.class);
        screens.put(R.id.Athome, HomeFragment.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            // The drawer is opened without animation before each entry, so the close that follows
            // is always checked from an open state.
            activity.drawerLayout.openDrawer(GravityCompat.START, false);
            drawer(activity, screen.getKey());
            assertEquals(screen.getValue(), shown(activity).getClass());
            // Without these frames the drawer would still be sliding and isDrawerOpen would not
            // yet be false.
            frames(activity);
            assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
    }

    /** Job 4: each drawer badge counts its bookmarks and follows a newly added one. */
    @Test
    public void badgesCountBookmarks() throws Exception {
        MainActivity activity = start();
        // Each of these entries has a count badge; each row inserted below must raise its own
        // badge by exactly one.
        int[] items = {R.id.book_mark, R.id.theoryBookmark, R.id.mcq_book_mark, R.id.singleLineBookmark};
        int[] before = new int[items.length];
        for (int i = 0; i < items.length; i++) before[i] = badge(activity, items[i]);
        Chapter chapter = filled(new Chapter());
        TheoryBookmark theory = filled(new TheoryBookmark());
        Bookmark mcq = filled(new Bookmark());
        Question2 oneLiner = filled(new Question2());
        // The writes run on a thread of their own; join() waits for all four inserts before any
        // badge is read.
        Thread writer = new Thread(() -> {
            PdfDatabase.getInstance(activity).getBookmarkDao().insertChapter(chapter);
            PdfDatabase.getInstance(activity).getBookmarkDao().insertTheoryBookmark(theory);
            // Chapter and theory rows go to PdfDatabase, while MCQ bookmarks and one-liners go to
            // MainActivity's static singleLineDatabase, which start() must already have set.
            MainActivity.singleLineDatabase.getQuizDao().insertBookmark(mcq);
            MainActivity.singleLineDatabase.getQuizDao().insertQuestion(oneLiner);
        });
        writer.start();
        writer.join();
        for (int i = 0; i < items.length; i++) {
            // Polls up to 200 times with 10 ms sleeps, about two seconds plus the looper idle
            // inside badge(); if the count never reaches before+1, the assert reports the last
            // value.
            for (int wait = 0; wait < 200 && badge(activity, items[i]) != before[i] + 1; wait++) Thread.sleep(10);
            assertEquals(before[i] + 1, badge(activity, items[i]));
        }
    }

    /** A row whose text columns all hold text, as a bookmark saved from a screen does. */
    static <T> T filled(T row) throws IllegalAccessException {
        // getFields gives only public fields, inherited ones included, so private String columns
        // stay null; a public String field named x becomes "Bookmarked x".
        for (java.lang.reflect.Field field : row.getClass().getFields()) {
            if (field.getType() == String.class) field.set(row, "Bookmarked " + field.getName());
        }
        return row;
    }

    static int badge(MainActivity activity, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        View badge = activity.navigationView.getMenu().findItem(item).getActionView();
        // parseInt throws NumberFormatException if the badge text is empty or not a plain integer.
        return Integer.parseInt(((TextView) badge.findViewById(R.id.nav_menu_number)).getText().toString());
    }

    /** Job 5: share sends the about text with the package name. */
    @Test
    public void shareSendsAboutText() {
        MainActivity activity = start();
        drawer(activity, R.id.action_share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The expected text is about_app followed directly by the package name, with no separator
        // between them.
        assertEquals(activity.getString(R.string.about_app) + activity.getPackageName(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 6: rate opens the store app; without one, the store web page. */
    @Test
    public void rateOpensStore() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that nothing resolves, so the market intent now fails and rateApp must fall back;
        // registering the web intent lets the fallback resolve.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        activity.rateApp();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Job 7: Telegram opens the channel link. */
    @Test
    public void telegramOpensChannel() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.teleGram);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.teleChannel)), view.getData());
    }

    /** Job 8: empty feedback only asks for text; typed feedback is mailed and closes the dialog. */
    @Test
    public void feedbackMailsTheText() {
        MainActivity activity = start();
        drawer(activity, R.id.action_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with the field empty must only show a toast: no intent is started and the
        // dialog stays open.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.empty_feedback), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_feedback)).setText("More tests please");
        dialog.findViewById(R.id.btn_submit).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Both the app name and the body pass through Uri.encode, so the spaces in "More tests
        // please" appear as %20; cc stays empty.
        assertEquals("mailto:" + activity.getString(R.string.feedback_mail) + "?cc=&subject=" + Uri.encode(activity.getString(R.string.app_name)) + "&body=" + Uri.encode("More tests please"), mail.getData().toString());
        assertFalse(dialog.isShowing());
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_cancel).performClick();
        assertFalse(second.isShowing());
    }

    /** Job 9: the toolbar's home button opens the drawer, back closes it. */
    @Test
    public void homeButtonOpensDrawerAndBackClosesIt() {
        MainActivity activity = start();
        // This menu item carries the same android.R.id.home id that the toolbar's navigation
        // button reports, and it is passed straight to onOptionsItemSelected.
        MenuItem home = new org.robolectric.fakes.RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(home);
        frames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back must only close it; the isFinishing check proves the activity
        // was not finished.
        activity.onBackPressed();
        frames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }
}
