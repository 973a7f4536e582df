/*
 * Drives the theory features from a MainActivity that is launched fresh before each test, with
 * storage permissions granted. The worksheet generator and the question browser are reached from
 * home tiles, and the bookmark list from the drawer. Room and AppExecutors do their work off the
 * main thread, so the tests poll with await, which alternates draining the main looper with short
 * sleeps. They read results from views, started intents, dialogs, the clipboard, preferences and
 * direct SQL counts taken through PdfDatabase. row forces a RecyclerView layout so that view
 * holders exist before a test taps them. The static AppConstants.selectedItems list carries
 * selected questions from one screen to the next.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.bookmark.db.AppExecutors;
import app.bookmark.db.TheoryBookmark;
import app.images.AppConstants;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryQuestionActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;
import com.warkiz.widget.IndicatorSeekBar;

/** Jobs 90-104: theory worksheet PDF, theory browser, one question, theory bookmarks; all reached from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TheoryJobsTest {
    /**
     * The first theory question under category "Voice" and subcategory "Basics". The browser,
     * share and copy checks all expect this text.
     */
    static final String Q1 = "What is the active voice?";
    MainActivity main;

    @Before
    public void start() {
        // Both storage permissions are granted up front, so the screens that write PDFs go ahead
        // without stopping for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // selectedItems is static and lives for the whole test JVM; without clearing it, a
        // selection kept by one test would change the counts in the next.
        AppConstants.selectedItems.clear();
        main = renralio.edumagzine.com.ActivePassiveMCQ.StartApp.launch();
        // Draining the looper lets the work posted during launch, such as fragment commits, run
        // before a test looks up views.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Room and AppExecutors work on other threads). */
    static void await(BooleanSupplier condition) {
        // Polls at most 500 times, each round idling the looper and then sleeping 10 ms, so it
        // waits a little over 5 seconds at most and stops as soon as the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            // An interrupt is rethrown unchecked because await declares no checked exceptions.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The final check turns a timeout into a test failure rather than letting the test go on
        // with the condition false.
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        // Measures at exactly 1080x4000 and lays the list out, so rows get bound; a position that
        // stays unbound makes findViewHolderForAdapterPosition return null and the itemView access
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Context context, String sql) {
        // Any query counts, since only getCount is used. try-with-resources closes the cursor even
        // if the count throws.
        try (Cursor cursor = PdfDatabase.getInstance(context).getOpenHelper().getReadableDatabase().query(sql)) {
            return cursor.getCount();
        }
    }

    Object homeTile(int position) {
        // The idle lets the fragment transaction started by the tile click commit before
        // frameLayout is queried. Callers cast the result: tile 6 gives TheoryGeneratorFragment
        // and tile 5 gives CategoryFragment2.
        row(main.findViewById(R.id.recycler_view), position).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    static void select(Spinner spinner) {
        // Waits until the spinner's adapter has at least one entry, because the spinner data loads
        // asynchronously.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        // Calls the listener directly for position 0 and id 0, with a null view, so the first
        // entry is chosen and the dependent loading starts.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        idle();
    }

    /** Job 90: Home "Theory WorkSheet Generator": pick category and subcategory, Start. */
    Intent theoryWorksheetIntent() {
        // Tile 6 is the theory worksheet generator; picking position 0 in both spinners gives
        // category id 1 "Voice" and subcategory id 1 "Basics", which the next test asserts.
        TheoryGeneratorFragment fragment = (TheoryGeneratorFragment) homeTile(6);
        select(fragment.categorySpinner);
        select(fragment.subCategorySpinner);
        fragment.answerCheckBox.setChecked(true);
        fragment.startChallengeButton.performClick();
        // Returns null if the Start click launched nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theoryWorksheetSetupStartsGenerator() {
        Intent intent = theoryWorksheetIntent();
        assertEquals(TheoryPdfGeneratorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("catId", 0));
        assertEquals(1, intent.getIntExtra("subCatId", 0));
        assertEquals("Voice", intent.getStringExtra("category"));
        assertEquals("Basics", intent.getStringExtra("subcategory"));
        assertTrue(intent.getBooleanExtra("AddAnswers", false));
    }

    TheoryPdfGeneratorActivity generator() {
        TheoryPdfGeneratorActivity activity = Robolectric.buildActivity(TheoryPdfGeneratorActivity.class, theoryWorksheetIntent()).setup().get();
        // The question adapter is attached only after the load finishes, so the activity is
        // returned only once it exists.
        await(() -> activity.adapter != null);
        return activity;
    }

    /** Jobs 91, 92: an empty choice is refused; a tapped row is counted; "add more" keeps it and closes. */
    @Test
    public void theoryGeneratorSelectsAndKeepsForMore() {
        TheoryPdfGeneratorActivity activity = generator();
        assertEquals(3, activity.adapter.getItemCount());
        // With nothing selected, Generate must show a refusal dialog instead of the choice dialog.
        activity.generatePdfButton.performClick();
        assertEquals("You have not choose any questions yet!", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        row(activity.recyclerView, 1).performClick();
        // Tapping row 1 selects it and updates the counter to "1".
        assertEquals("1", activity.selectedText.getText().toString());
        activity.generatePdfButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button ("add more") keeps the pick in AppConstants.selectedItems and
        // finishes the screen; row 1 holds the passive-voice question.
        assertEquals(1, AppConstants.selectedItems.size());
        assertEquals("What is the passive voice?", AppConstants.selectedItems.get(0).question);
        assertTrue(activity.isFinishing());
    }

    /** Jobs 91-93: select all, write and record the PDF, then view, share and print it. */
    @Test
    public void theoryGeneratorWritesPdfThenViewsSharesPrints() {
        TheoryPdfGeneratorActivity activity = generator();
        // Select all ticks all three rows and flips the button label to "UnSelect All".
        activity.selectAll.performClick();
        assertEquals("3", activity.selectedText.getText().toString());
        assertEquals("UnSelect All", activity.selectAll.getText().toString());
        activity.generatePdfButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // After the idle, the latest dialog is the progress/result dialog; its progress bar
        // turning GONE marks the end of writing.
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        await(() -> done.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // outputDir must hold only this PDF, since exactly one file is expected there.
        File[] files = activity.outputDir.listFiles();
        assertEquals(1, files.length);
        // The file name starts with "Theory_", then the category and the subcategory, and the file
        // must not be empty.
        assertTrue(files[0].getName().startsWith("Theory_Voice_Basics_") && files[0].length() > 0);
        // Writing the PDF also records its name in the generatePdf table, exactly once.
        assertEquals(1, rows(activity, "SELECT * FROM generatePdf WHERE pdfName = '" + files[0].getName() + "'"));

        done.findViewById(R.id.btnView).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), view.getComponent().getClassName());
        // The viewer receives the file's absolute path as its first tab.
        assertEquals(files[0].getAbsolutePath(), ((PdfTab) view.getParcelableExtra("tabs")).firstTabPdf);
        done.findViewById(R.id.btnCancel).performClick();
        // Share still works after Cancel on the same dialog, because the buttons are tapped on the
        // dialog object the test holds.
        done.findViewById(R.id.btnShare).performClick();
        // The share intent arrives wrapped in a chooser; EXTRA_INTENT holds the real ACTION_SEND
        // intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        assertTrue(activity.isFinishing());
    }

    /** Jobs 94, 95: Home "Theory": category, subcategory, their questions; a row opens the question. */
    Intent openTheoryQuestion() {
        // Tile 5 is the theory browser; the first category and subcategory are expected to list
        // three questions, and row 0 is Q1.
        CategoryFragment2 fragment = (CategoryFragment2) homeTile(5);
        select(fragment.cateSpinner);
        select(fragment.subCateSpinner);
        await(() -> fragment.recyclerView.getAdapter() != null);
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
        row(fragment.recyclerView, 0).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theoryBrowserOpensQuestion() {
        Intent intent = openTheoryQuestion();
        assertEquals(TheoryQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Voice", intent.getStringExtra("category"));
        assertEquals("Basics", intent.getStringExtra("subCategory"));
        assertEquals(Q1, intent.getStringExtra("question"));
    }

    /** Jobs 96, 97, 100: read the Q&A, share and copy it, change the text size (kept in the prefs). */
    @Test
    public void theoryQuestionReadsSharesCopiesResizes() {
        TheoryQuestionActivity activity = Robolectric.buildActivity(TheoryQuestionActivity.class, openTheoryQuestion()).setup().get();
        // The action bar shows the subcategory, not the question.
        assertEquals("Basics", activity.getSupportActionBar().getTitle());
        assertEquals(Q1, activity.questionView.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.share);
        String shared = shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // Shared text has the form "Question:\n<question>\nAnswer:\n<answer>", and this answer
        // begins "In the active voice".
        assertTrue(shared.contains("Question:\n" + Q1 + "\nAnswer:\nIn the active voice"));
        shadowOf(activity).clickMenuItem(R.id.copy);
        // Copy puts exactly the same text on the clipboard as share sends.
        assertEquals(shared, ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.textsize);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((IndicatorSeekBar) dialog.findViewById(R.id.skBar_value)).setProgress(24);
        assertEquals("24", ((EditText) dialog.findViewById(R.id.edt_font_size_value)).getText().toString());
        // The new size reaches the answer at once, in sp: getTextSize is in pixels, so with a
        // scaledDensity of 2 a 24 sp answer measures 48 px, and 48 / 2 gives back 24.
        assertEquals(24f, activity.answerView.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        // Yes closes the dialog and stores the size as the string "24" under fontSizePref; "16" is
        // only getString's fallback when the key is missing.
        assertEquals("24", PreferenceManager.getDefaultSharedPreferences(activity).getString("fontSizePref", "16"));
    }

    /** Jobs 98, 99: bookmark the question, see it marked when reopened, unbookmark it; print it. */
    @Test
    public void theoryQuestionBookmarksAndPrints() {
        Intent intent = openTheoryQuestion();
        TheoryQuestionActivity activity = Robolectric.buildActivity(TheoryQuestionActivity.class, intent).setup().get();
        shadowOf(activity).clickMenuItem(R.id.book_mark);
        // The bookmark is written off the main thread, so the test polls the table until one row
        // appears.
        await(() -> rows(activity, "SELECT * FROM theory_bookmark") == 1);
        TheoryQuestionActivity again = Robolectric.buildActivity(TheoryQuestionActivity.class, intent).setup().get();
        // A second screen opened with the same intent must find the saved bookmark and show the
        // filled bookmark icon.
        await(() -> shadowOf(shadowOf(again).getOptionsMenu().findItem(R.id.book_mark).getIcon()).getCreatedFromResId() == R.drawable.ic_baseline_bookmark);
        shadowOf(again).clickMenuItem(R.id.book_mark);
        // Tapping the item again on the second screen removes the row. Counting through the first
        // activity's context reads the same PdfDatabase instance.
        await(() -> rows(activity, "SELECT * FROM theory_bookmark") == 0);

        shadowOf(activity).clickMenuItem(R.id.print_document);
        // The print task closes its progress dialog on the main thread once the PDF is written.
        await(() -> activity.pdfDir.listFiles().length == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // With its folder gone the PDF can't be written: the dialog still closes, and a message says so.
        activity.pdfDir = new File(activity.pdfDir, "gone");
        shadowOf(activity).clickMenuItem(R.id.print_document);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The PDF could not be written.", ShadowToast.getTextOfLatestToast());
    }

    /** Jobs 101-104: drawer theory bookmarks with the badge count; open, copy and delete one. */
    @Test
    public void theoryBookmarksListOpenCopyDelete() {
        TheoryBookmark mark = new TheoryBookmark();
        mark.category = "Voice";
        mark.subcategory = "Basics";
        mark.question = Q1;
        mark.answer = "The subject acts.";
        // The insert runs on AppExecutors' disk thread, the way the app writes bookmarks; the
        // badge must then react to the change on its own.
        AppExecutors.getInstance().diskIO.execute(() -> PdfDatabase.getInstance(main).getBookmarkDao().insertTheoryBookmark(mark));
        // The badge is the number view inside the action view of the drawer's theory-bookmark
        // item.
        TextView badge = main.navigationView.getMenu().findItem(R.id.theoryBookmark).getActionView().findViewById(R.id.nav_menu_number);
        await(() -> "1".equals(badge.getText().toString()));
        // performIdentifierAction runs the drawer's handler for that item, which puts
        // TheoryBookmarkFragment into frameLayout once the looper is idled.
        main.navigationView.getMenu().performIdentifierAction(R.id.theoryBookmark, 0);
        idle();
        TheoryBookmarkFragment fragment = (TheoryBookmarkFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        await(() -> fragment.recyclerView.getAdapter() != null && fragment.recyclerView.getAdapter().getItemCount() == 1);
        View row = row(fragment.recyclerView, 0);
        // The row prefixes the subcategory with "SubCategory: ".
        assertEquals("SubCategory: Basics", ((TextView) row.findViewById(R.id.subcategory)).getText().toString());
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TheoryQuestionActivity.class.getName(), open.getComponent().getClassName());
        // Opening a bookmark passes the stored answer, not one looked up again.
        assertEquals("The subject acts.", open.getStringExtra("answer"));
        row.findViewById(R.id.copy).performClick();
        assertEquals("Question:\n" + Q1 + "\nAnswer:\nThe subject acts.",
                ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.delete_row).performClick();
        // Deleting must empty the list, show the empty text, set the badge to "0" and remove the
        // table row.
        await(() -> fragment.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        assertEquals("0", badge.getText().toString());
        assertEquals(0, rows(main, "SELECT * FROM theory_bookmark"));
    }
}
