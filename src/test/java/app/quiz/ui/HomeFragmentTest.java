/*
 * Robolectric tests that drive the Home screen of MainActivity, started through
 * MainActivityTest.start. They work the slider, the tile grid, the resume button, the options menu
 * and the back key, then check the fragment in frameLayout, the started intents, the dialogs and
 * the shared preferences. Two helpers do the shared work: row lays out the grid so a tile's view
 * holder exists, and after runs an action and drains the main looper so fragment transactions
 * commit before the current fragment is read. Tests that visit several screens call
 * showHomeFragment before each tile or menu click, because each click replaces Home.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivityTest;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Expected tile titles in adapter order, so grid position i must show TITLES[i]. Its length of
     * seven is also the item count checked after returning from the back stack.
     */
    static final String[] TITLES = {"Study Material", "Self Challenge", "Test Records", "MCQ WorkSheet Generator",
            "OneLiner WorkSheet Generator", "Theory", "Theory WorkSheet Generator"};

    /**
     * Robolectric does not lay views out by itself, so the grid is measured and laid out at 1080
     * by 4000 pixels before the holder is looked up. Without this,
     * findViewHolderForAdapterPosition returns null and reading itemView throws a
     * NullPointerException. The tall height gives room for every tile to be bound at the same
     * time.
     */
    static View row(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling the main looper lets posted work and pending fragment transactions finish, so the
     * fragment returned is the one the action put in frameLayout. An empty action only reads the
     * fragment that is there once start-up work settles.
     */
    static Fragment after(MainActivity activity, Runnable action) {
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Job 11: Home shows three slides, the seven tiles and the resume button. */
    @Test
    public void homeShowsSliderGridAndButton() {
        MainActivity activity = MainActivityTest.start();
        HomeFragment home = (HomeFragment) after(activity, () -> { });
        // The slider's first child is taken to be the ViewPager that holds the slides. The count
        // of 3 is read from that pager's adapter.
        ViewPager slider = (ViewPager) ((ViewGroup) activity.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(3, slider.getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        // Each title goes through row, so every tile is laid out and bound before its TextView is
        // read.
        for (int i = 0; i < TITLES.length; i++) titles.add(((TextView) row(activity, i).findViewById(R.id.title)).getText().toString());
        assertEquals(List.of(TITLES), titles);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.fab_button).getVisibility());
    }

    /** Job 12: a tap on the first slide opens its app's store page. */
    @Test
    public void slideOpensStorePage() {
        MainActivity activity = MainActivityTest.start();
        // findViewById searches depth first, so the image_view found under the slider is the first
        // one in its hierarchy.
        activity.findViewById(R.id.imageSlider).findViewById(R.id.image_view).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.paragraphs"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Jobs 13, 14: each tile opens its screen; Study Material keeps Home on the back stack. */
    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = MainActivityTest.start();
        // Position 0 is Study Material. Its transaction must be added to the back stack under the
        // name "Home", which is checked as entry 0.
        assertTrue(after(activity, () -> row(activity, 0).performClick()) instanceof PdfDashboardFragment);
        assertEquals("Home", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        // That Home back from the back stack shows its seven tiles once.
        assertTrue(after(activity, activity.getSupportFragmentManager()::popBackStackImmediate) instanceof HomeFragment);
        assertEquals(TITLES.length, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Class<?>[] screens = {SelfChallengeFragment.class, TestRecordsFragment.class, WorkSheetFragment.class,
                CategoryFragment.class, CategoryFragment2.class, TheoryGeneratorFragment.class};
        for (int i = 0; i < screens.length; i++) {
            int position = i + 1;
            // Home is reset before each click so every tile is clicked on a fresh grid. position =
            // i + 1 skips Study Material at position 0, which is already checked above.
            after(activity, activity::showHomeFragment);
            assertEquals(screens[i], after(activity, () -> row(activity, position).performClick()).getClass());
        }
    }

    /** Job 15: the first tap explains the button; later taps reopen the last-read PDF page. */
    @Test
    public void resumeButtonExplainsThenOpensLastPdf() {
        MainActivity activity = MainActivityTest.start();
        // On the first press firstStart is unset and reads as its default true, so a hint dialog
        // appears. Its positive button, android.R.id.button1, is expected to store firstStart as
        // false.
        activity.findViewById(R.id.fab_button).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(android.R.id.button1).performClick();
        // Idling lets the button's handler write the preference before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("PDF", Context.MODE_PRIVATE).getBoolean("firstStart", true));
        // commit writes synchronously, so the four values are stored before the second press reads
        // them. The started intent must carry firstTabPdf inside the PdfTab extra "tabs", and
        // pageNumber 4, title and mainCat as plain extras.
        activity.getSharedPreferences("PDF", Context.MODE_PRIVATE).edit().putString("firstTabPdf", "theory.pdf")
                .putString("title", "Notes").putString("mainCat", "Active-Passive Notes").putInt("pageNumber", 4).commit();
        activity.findViewById(R.id.fab_button).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("theory.pdf", ((PdfTab) open.getParcelableExtra("tabs")).firstTabPdf);
        assertEquals(4, open.getIntExtra("pageNumber", 0));
        assertEquals("Notes", open.getStringExtra("title"));
        assertEquals("Active-Passive Notes", open.getStringExtra("mainCat"));
    }

    /** Job 16: the Home menu opens self challenge, test records, generated PDFs and the progress list. */
    @Test
    public void menuOpensItsScreens() {
        MainActivity activity = MainActivityTest.start();
        // items and screens are parallel arrays: menu item items[i] must open a fragment of class
        // screens[i].
        int[] items = {R.id.self_challenge, R.id.abcd_test_record, R.id.show_generated_pdf, R.id.show_chart};
        Class<?>[] screens = {SelfChallengeFragment.class, TestRecordsFragment.class, PdfListFragment.class, QuestionCategoryFragment.class};
        for (int i = 0; i < items.length; i++) {
            int item = items[i];
            after(activity, activity::showHomeFragment);
            assertEquals(screens[i], after(activity, () -> shadowOf(activity).clickMenuItem(item)).getClass());
        }
    }

    /** Job 17: back asks before leaving: No stays, Rate Us opens the store, Yes closes the app. */
    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = MainActivityTest.start();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog's ad placeholder must have no children under test.
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.fl_adplaceholder)).getChildCount());
        exit.findViewById(R.id.noButton).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.rateUs).performClick();
        // Rate Us must start a market URI built from the package name. Yes, pressed on the same
        // dialog, then finishes the activity.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
        again.findViewById(R.id.yesButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
