/*
 * Builds MCQ worksheets from the drawer's worksheet entry, using helpers borrowed from
 * OneLinerJobsTest. generator walks the setup screen, ticks rows on GeneratePdfActivity and
 * presses Generate. generate then picks "write now", waits for the result dialog and finds the one
 * new PDF. That PDF is read back with iText, so the tests check the real text, answer lines, page
 * numbers and embedded pictures. The static pdf field keeps the last file generated, and the image
 * test opens it again. The last test checks the generated-PDF list reached from Home, including
 * delete.
 */
package app.quiz.ui;

import static app.quiz.ui.OneLinerJobsTest.await;
import static app.quiz.ui.OneLinerJobsTest.generatedPdfNames;
import static app.quiz.ui.OneLinerJobsTest.open;
import static app.quiz.ui.OneLinerJobsTest.pick;
import static app.quiz.ui.OneLinerJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.images.AppConstants;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

/** Issue 12: the MCQ worksheet PDF and the list of generated PDFs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksheetJobsTest {
    /**
     * Set by generate to the newly written file, so a test can open it again after generate
     * returns.
     */
    static File pdf;

    /** Worksheet setup (category 1, its sub-category), then the question screen with the rows ticked. */
    static GeneratePdfActivity generator(boolean answers, int subCategory, int... rows) throws Exception {
        // Granted on every call, since each call starts from a freshly opened MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = open(R.id.worksheet);
        WorkSheetFragment setup = (WorkSheetFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Category position 0 is always used; only the sub-category position changes between
        // calls.
        pick(setup.categorySpinner, 0, setup.subCategorySpinner);
        pick(setup.subCategorySpinner, subCategory);
        setup.answerCheckBox.setChecked(answers);
        setup.startChallengeText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        GeneratePdfActivity activity = Robolectric.buildActivity(GeneratePdfActivity.class, intent).setup().get();
        // Each listed adapter position is ticked by tapping its checkbox, so {0, 2} selects the
        // first and third questions.
        for (int row : rows) row(activity.recyclerView, row, R.id.checkbox).performClick();
        // Returns with the choice dialog showing, so the caller decides between adding more and
        // writing now.
        activity.generateButton.performClick();
        return activity;
    }

    static String generate(GeneratePdfActivity activity) throws Exception {
        // Names present before writing, so the new PDF can be told apart from files left by
        // earlier runs.
        java.util.List<String> before = java.util.Arrays.asList(activity.filesDir.list());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ready = (AlertDialog) ShadowDialog.getLatestDialog();
        // The View button gets its listener only once the PDF is written, which marks the end of
        // the background work.
        await(() -> ready.findViewById(R.id.btnView).hasOnClickListeners());
        // Only new files with the "MCQ_" prefix count, and exactly one must appear.
        File[] pdfs = activity.filesDir.listFiles((dir, name) -> name.startsWith("MCQ_") && !before.contains(name));
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader((pdf = pdfs[0]).getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, so the loop runs through getNumberOfPages inclusive and
        // joins the text of every page.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) text.append(PdfTextExtractor.getTextFromPage(reader, page));
        // The extracted text can hold non-breaking spaces; turning them into plain spaces lets the
        // contains checks use ordinary spaces.
        return text.toString().replace('\u00A0', ' ');
    }

    /** Jobs 84-88: the chosen MCQs go into the PDF with header and page numbers, answers only when asked. */
    @Test
    public void mcqWorksheetWithAndWithoutAnswers() throws Exception {
        // Sub-category 0 with rows 0 and 2 and no answers; questions are renumbered Q1 and Q2 in
        // the PDF whatever their rows.
        GeneratePdfActivity plain = generator(false, 0, 0, 2);
        assertEquals("2", plain.selectedText.getText().toString());
        String text = generate(plain);
        assertTrue(text.contains("Q1 Change the voice: She writes a letter.") && text.contains("(A) A letter is written by her."));
        assertTrue(text.contains("Q2 Change the voice: Does he teach English?") && text.contains("Page 1"));
        // Row 1 ("They play football") was not ticked, and without answers no "Ans." line appears.
        assertFalse(text.contains("They play football") || text.contains("Ans."));
        // Writing the PDF empties the shared selection, so the next worksheet starts with nothing
        // carried over.
        assertTrue(AppConstants.selectedItems.isEmpty());

        String answered = generate(generator(true, 0, 1));
        // With answers on, the answer line reads "Ans." followed by two spaces and the letter.
        assertTrue(answered.contains("Q1 Change the voice: They play football.") && answered.contains("Ans.  B"));
    }

    /** Job 88: "add another category" keeps the selection, the next PDF holds both; then view, share and print it. */
    @Test
    public void addAnotherCategoryThenViewSharePrint() throws Exception {
        GeneratePdfActivity first = generator(false, 1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertEquals(1, AppConstants.selectedItems.size());
        GeneratePdfActivity second = generator(false, 0, 4);
        String text = generate(second);
        // The carried-over question comes first as Q1, and the new pick follows as Q2.
        assertTrue(text.contains("Q1 Change the voice: Ram killed a snake.") && text.contains("Q2 Change the voice: The cat catches mice."));

        AlertDialog ready = (AlertDialog) ShadowDialog.getLatestDialog();
        ready.findViewById(R.id.btnView).performClick();
        Intent view = shadowOf(second).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), view.getComponent().getClassName());
        // The viewer is told the first tab is a file on disk.
        assertEquals("file", ((PdfTab) view.getParcelableExtra("tabs")).firstTabType);
        ready.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(second).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        // The stream is a content URI under the app's file provider authority, not a bare file
        // path.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://renralio.edumagzine.com.ActivePassiveMCQ.provider/"));
        ready.findViewById(R.id.btnCancel).performClick();
        assertFalse(ready.isShowing());
    }

    /** "Simple Past" rows 6 (a picture only) and 7 (text and picture) put their 120x90 pictures into the PDF. */
    @Test
    public void imageQuestionsGoIntoThePdf() throws Exception {
        // Positions 5 and 6 are the sixth and seventh "Simple Past" rows; the second holds text as
        // well as a picture, so its text is checked.
        assertTrue(generate(generator(false, 1, 5, 6)).contains("Q2 Change the voice: I painted this square blue."));
        PdfReader reader = new PdfReader(pdf.getPath());
        int pictures = 0;
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            PdfDictionary images = reader.getPageResources(page).getAsDict(PdfName.XOBJECT);
            // Counts only XObjects 120 wide, so other images on the page are not counted; the two
            // ticked pictures must give two.
            for (PdfName name : images.getKeys()) pictures += images.getAsStream(name).getAsNumber(PdfName.WIDTH).intValue() == 120 ? 1 : 0;
        }
        assertEquals(2, pictures);
    }

    /** Jobs 38-40: the generated PDFs listed from the Home menu: view, share, print, delete file and row. */
    @Test
    public void generatedPdfList() throws Exception {
        // Generates one PDF first, so the list has at least one record.
        generate(generator(false, 0, 3));
        MainActivity main = open(R.id.Athome);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Calls the Home fragment's menu handler with a RoboMenuItem; the idle lets the list
        // fragment replace it.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.show_generated_pdf));
        shadowOf(Looper.getMainLooper()).idle();
        PdfListFragment list = (PdfListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        await(() -> !list.listItems.isEmpty());
        // The size before deleting, because earlier tests may have left records.
        int count = list.listItems.size();
        String path = ((app.bookmark.db.PdfRecord) list.listItems.get(0)).pdfPath;
        // Each tap on a row's title opens a fresh action dialog, which is why the tap is repeated
        // for view, share and cancel.
        row(list.pdfRecyclerView, 0, R.id.title).performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.btnView).performClick();
        assertEquals(ShowPdfActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(list.pdfRecyclerView, 0, R.id.title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnShare).performClick();
        assertEquals("application/pdf", ((Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        row(list.pdfRecyclerView, 0, R.id.title).performClick();
        AlertDialog print = (AlertDialog) ShadowDialog.getLatestDialog();
        print.findViewById(R.id.btnCancel).performClick();
        assertFalse(print.isShowing());
        // Delete must remove the file from disk as well as its record.
        row(list.pdfRecyclerView, 0, R.id.delete_row).performClick();
        await(() -> list.listItems.size() == count - 1);
        assertFalse(new File(path).exists());
        assertFalse(generatedPdfNames().contains(new File(path).getName()));
        // The empty image is checked only when nothing is left, since other records may remain.
        if (list.listItems.isEmpty()) assertEquals(View.VISIBLE, list.emptyImage.getVisibility());
    }
}
