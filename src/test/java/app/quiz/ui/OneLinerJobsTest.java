/*
 * Robolectric tests of the one-liner features, started from StartApp. They cover reading
 * one-liners and copying, sharing and bookmarking one; filtering and deleting saved one-liner
 * bookmarks; and generating a one-liner worksheet PDF, which is then recorded and viewed. Spinners
 * are filled and rows saved asynchronously, so the helpers poll. await advances the main looper
 * until a condition holds. pick selects spinner entries and waits for the lists that depend on
 * them. row lays out a RecyclerView and returns a view inside one row. Database checks run on
 * background threads and block on the result.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.bookmark.db.Question2;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SingleLineQuestionActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/** Issue 11: reading one-liners, their bookmarks and the one-liner worksheet PDF, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneLinerJobsTest {

    /**
     * Runs at most 400 rounds. Each round advances the main looper's clock by 50 ms and sleeps 10
     * ms of real time, so background threads can finish and post their results. That is up to 20 s
     * of looper time and about 4 s of wall time. If the condition is still false at the end, the
     * final assertTrue fails the test; nothing is thrown earlier.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Selects the drawer entry as if it were tapped, then idles so the resulting fragment
     * transaction commits. Callers then read the new fragment from frameLayout.
     */
    static MainActivity open(int drawerItem) throws Exception {
        MainActivity main = renralio.edumagzine.com.ActivePassiveMCQ.StartApp.launch();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(drawerItem));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Chooses as a user does: the spinner reports it on its next layout, after its own first pick on its first layout. */
    static void pick(Spinner spinner, int position) throws InterruptedException {
        // Waiting until the count exceeds position avoids selecting an entry that has not loaded
        // yet. The first settle lets the spinner report its own first pick, entry 0, so a later
        // setSelection counts as a change. When that pick already matches, no second selection is
        // made, because the listener has already fired.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        settle(spinner);
        if (spinner.getSelectedItemPosition() != position) {
            spinner.setSelection(position);
            settle(spinner);
        }
    }

    /** Chooses a category once the sub-categories of the spinner's own first pick have come, then waits for the chosen one's. */
    static void pick(Spinner category, int position, Spinner subCategory) throws InterruptedException {
        // The category is first settled at entry 0, and the sub-category adapter that arrives for
        // it is remembered. After position is chosen, the wait ends once that adapter has been
        // replaced, meaning the query for the chosen category has come back. For position 0 no new
        // adapter is expected, so the wait passes at once. For example, position 1 waits until the
        // sub-category adapter differs from the one for entry 0.
        pick(category, 0);
        await(() -> subCategory.getAdapter() != null);
        SpinnerAdapter first = subCategory.getAdapter();
        pick(category, position);
        await(() -> position == 0 || subCategory.getAdapter() != first);
    }

    // Lays the screen out, then lets the queries a pick started come back.
    private static void settle(View view) throws InterruptedException {
        // The whole root is laid out at 1080 by 1920, because a Spinner reports its selection
        // during layout. The loop then runs 20 rounds of 50 ms looper time and a 20 ms sleep,
        // about 1 s of looper time, with no condition, to give started queries time to return.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static View row(RecyclerView list, int position, int id) throws InterruptedException {
        // Waits until the adapter holds the position, then lays out the list as
        // HomeFragmentTest.row does, because an unbound holder would be null. Returns the view
        // with the given id inside that row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Jobs 69-74: pick category, sub-category and count, read the one-liners, copy, share and bookmark one. */
    @Test
    public void readCopyShareAndBookmarkOneLiners() throws Exception {
        MainActivity main = open(R.id.singleLine);
        SingleLineCategoryFragment setup = (SingleLineCategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Category 0 and sub-category 0. The three-argument pick returns as soon as the first
        // sub-category adapter appears, since position is 0.
        pick(setup.categorySpinner, 0, setup.subCategorySpinner);
        pick(setup.subCategorySpinner, 0);
        // Tapping the first row's select view sets the question count. The intent is expected to
        // carry it as the string "4" under "limit".
        row(setup.questionRecyclerView, 0, R.id.tvSelect).performClick();
        setup.startChallengeView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleLineQuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("limit"));

        // Robolectric records started intents without launching them, so the reader is built here
        // from the captured intent.
        SingleLineQuestionActivity reader = Robolectric.buildActivity(SingleLineQuestionActivity.class, intent).setup().get();
        // Waits until the adapter holds exactly the four requested one-liners.
        await(() -> reader.adapter != null && reader.adapter.getItemCount() == 4);
        row(reader.recyclerView, 0, R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must start with "Question:\n", the question, then "\nAnswer:\n".
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Question:\nPassive of the simple present\nAnswer:\n"));
        row(reader.recyclerView, 0, R.id.share_question).performClick();
        // Share starts a chooser; the actual share intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Answer:\nis/am/are + past participle"));

        // The first tap on the bookmark inserts the one-liner, and a second tap on the same row
        // must delete it. Both are checked by polling find, which runs off the main thread.
        row(reader.recyclerView, 0, R.id.bookMark).performClick();
        await(() -> find("Passive of the simple present") != null);
        Question2 saved = find("Passive of the simple present");
        // The saved row must carry catId 1 and the category name "Voice Rules".
        assertEquals(1, saved.catId);
        assertEquals("Voice Rules", saved.category);
        row(reader.recyclerView, 0, R.id.bookMark).performClick();
        await(() -> find("Passive of the simple present") == null);
    }

    static String generatedPdfNames() {
        // Reads the pdfName column of the generatePdf table through the open helper's readable
        // database and joins the names one per line. This lets a test check that a generated file
        // was recorded.
        android.database.Cursor rows = PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query("SELECT pdfName FROM generatePdf");
        StringBuilder names = new StringBuilder();
        while (rows.moveToNext()) names.append(rows.getString(0)).append('\n');
        rows.close();
        return names.toString();
    }

    /**
     * Looks up a bookmark with the fixed category "Voice Rules", sub-category "Tense Rules", the
     * given question and a fixed answer. get blocks until the lookup thread finishes. Any failure
     * is rethrown as an AssertionError, so the test fails with the cause. Callers treat a null
     * result as not saved.
     */
    static Question2 find(String question) {
        // Room does not query on the main thread.
        java.util.concurrent.FutureTask<Question2> lookup = new java.util.concurrent.FutureTask<>(() ->
                MainActivity.singleLineDatabase.getQuizDao().findQuestion("Voice Rules", "Tense Rules", question, "is/am/are + past participle"));
        new Thread(lookup).start();
        try {
            return lookup.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Jobs 75-77: the bookmarked one-liners, filtered by category and sub-category, and removed. */
    @Test
    public void bookmarksFilterAndRemove() throws Exception {
        MainActivity main = open(R.id.singleLineBookmark);
        // Two bookmarks are inserted directly. catId 1 gets subCatId 1, and catId 2 gets subCatId
        // 3. Each insert runs on its own thread, so they can land in either order.
        for (String[] row : new String[][]{{"1", "Voice Rules", "Noun one"}, {"2", "Grammar Terms", "Verb one"}}) {
            Question2 bookmark = new Question2();
            bookmark.catId = Integer.parseInt(row[0]);
            bookmark.subCatId = bookmark.catId == 1 ? 1 : 3;
            bookmark.category = row[1];
            bookmark.questionText = row[2];
            bookmark.answer = "answer";
            new Thread(() -> MainActivity.singleLineDatabase.getQuizDao().insertQuestion(bookmark)).start();
        }
        BookmarkFragment2 screen = (BookmarkFragment2) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Waits for at least two bookmarks to be listed.
        await(() -> screen.bookmarks.size() >= 2);
        // Category position 2 must leave only the catId 2 row, "Verb one".
        pick(screen.categorySpinner, 2);
        await(() -> screen.bookmarks.size() == 1 && screen.bookmarks.get(0).questionText.equals("Verb one"));
        // Sub-category position 1 must show "Parts of Speech" as its name and still leave one
        // bookmark.
        pick(screen.subCategorySpinner, 1);
        screen.subCategoryNameText.performClick();
        assertEquals("Parts of Speech", screen.subCategoryNameText.getText().toString());
        await(() -> screen.bookmarks.size() == 1);
        // Deleting the only row must empty the list and show nothingToShowText.
        row(screen.bookmarkRecyclerView, 0, R.id.delete_row).performClick();
        await(() -> screen.bookmarks.isEmpty() && screen.nothingToShowText.getVisibility() == View.VISIBLE);
    }

    /** Jobs 78-83: one-liner worksheet: choose, select, generate the PDF (answers asked), record it, view it. */
    @Test
    public void oneLinerWorksheetPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before any screen opens, so permission checks in
        // the generator pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = open(R.id.Athome);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The tile is found by its title, not by a fixed index. It is scrolled into range and
        // bound through row, whose return value is ignored, before its whole item view is clicked.
        int tile = 0;
        while (!home.homeItems.get(tile).title.equals("OneLiner WorkSheet Generator")) tile++;
        home.recyclerView.scrollToPosition(tile);
        row(home.recyclerView, tile, R.id.title);
        home.recyclerView.findViewHolderForAdapterPosition(tile).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFragment setup = (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        pick(setup.categorySpinner, 1, setup.subCategorySpinner);
        pick(setup.subCategorySpinner, 0);
        // With answerCheckBox checked, the generated page must contain answers, seen below as
        // "Ans." in the extracted text.
        setup.answerCheckBox.setChecked(true);
        setup.startChallengeText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        // The generator is built from the intent captured from the setup screen.
        OneLinerPdfGeneratorActivity generator = Robolectric.buildActivity(OneLinerPdfGeneratorActivity.class, intent).setup().get();
        // Rows 3 and 1 are ticked, so the selected count must read "2".
        row(generator.recyclerView, 3, R.id.checkbox).performClick();
        row(generator.recyclerView, 1, R.id.checkbox).performClick();
        assertEquals("2", generator.selectedText.getText().toString());
        generator.generatePdfButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ready = (AlertDialog) ShadowDialog.getLatestDialog();
        // btnView gets its click listener only after a wait, so polling for it marks the point
        // where the PDF can be checked.
        await(() -> ready.findViewById(R.id.btnView).hasOnClickListeners());

        // Exactly one file in outputDir must start with the "OneLiner_" prefix followed by the
        // category and sub-category names.
        File[] pdfs = generator.outputDir.listFiles((dir, name) -> name.startsWith("OneLiner_Grammar Terms_Parts of Speech_"));
        assertEquals(1, pdfs.length);
        // iText extracts page 1's text. Non-breaking spaces are turned into plain spaces so the
        // contains checks below match.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1).replace('\u00A0', ' ');
        assertTrue(text.contains("Q1 Verb") && text.contains("Q2 Adverb") && text.contains("Ans.  Shows an action or a state"));
        // "Noun" must not appear, so only the ticked rows are written.
        assertFalse(text.contains("Noun"));
        ready.findViewById(R.id.btnView).performClick();
        Intent view = shadowOf(generator).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), view.getComponent().getClassName());
        // Viewing must open ShowPdfActivity with a first tab of type "file".
        assertEquals("file", ((PdfTab) view.getParcelableExtra("tabs")).firstTabType);
        // The generated file's name must also be recorded in the generatePdf table.
        assertTrue(generatedPdfNames().contains(pdfs[0].getName()));
    }
}
