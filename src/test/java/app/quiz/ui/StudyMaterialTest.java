/*
 * Opens the Study Material dashboard on MainActivity through the PdfScreens helpers, taps its rows
 * and checks the intents they start. A row with tabs goes straight to ShowPdfActivity, and a
 * section row goes to SubCategoryActivity. That chapter screen is then built from the captured
 * intent, and one of its rows is followed on to the reader. Every row lookup and every started
 * intent goes through PdfScreens, and PdfScreens.reset() runs after each test.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

/** Jobs 18-20: the Study Material list, opening an item, and a section's chapter list. */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {
    @After
    public void tearDown() throws Exception {
        // JUnit runs this after each test, including one that fails, so the reset still happens
        // when an assertion stops a test early.
        PdfScreens.reset();
    }

    @Test
    public void job18_listsTheStudyItems() {
        PdfDashboardFragment dashboard = PdfScreens.dashboard(PdfScreens.main());
        RecyclerView list = dashboard.requireView().findViewById(R.id.recycler_view);
        // The dashboard is expected to hold exactly four study items, so row 3 is the last one.
        assertEquals(4, list.getAdapter().getItemCount());
        PdfScreens.clickRow(list, 3);
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // row 3 must already be laid out after the click.
        TextView title = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ContentText);
        assertEquals("More-Practice-Set", title.getText().toString());
    }

    @Test
    public void job19_anItemWithTabsOpensTheReader() {
        MainActivity main = PdfScreens.main();
        PdfDashboardFragment dashboard = PdfScreens.dashboard(main);
        PdfScreens.clickRow(dashboard.requireView().findViewById(R.id.recycler_view), 0);
        // PdfScreens.started hands back the intent that the given activity started, so the row
        // click must come before it.
        Intent intent = PdfScreens.started(main);
        assertEquals(ShowPdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Active-Passive Notes", intent.getStringExtra("mainCat"));
        PdfTab tabs = intent.getParcelableExtra("tabs");
        assertEquals("theory.pdf", tabs.firstTabPdf);
        assertEquals("t_other.pdf", tabs.secondTabPdf);
    }

    @Test
    public void job20_aSectionListsItsChaptersAndOpensOne() {
        MainActivity main = PdfScreens.main();
        PdfScreens.clickRow(PdfScreens.dashboard(main).requireView().findViewById(R.id.recycler_view), 1);
        Intent intent = PdfScreens.started(main);
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Practice-Sets", intent.getStringExtra("Type"));

        // The chapter screen is built from the very intent the dashboard produced, so its "Type"
        // extra ("Practice-Sets") is what picks the chapters; setup() takes it through create,
        // start and resume.
        SubCategoryActivity chapters = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        // Row 2 is one of the positions that show an interstitial first; with no ad it opens at once.
        PdfScreens.clickRow(chapters.findViewById(R.id.recycler_view), 2);
        // The started intent is read from the chapter activity, not from main, because the chapter
        // screen is the one that launches the reader.
        Intent opened = PdfScreens.started(chapters);
        assertEquals(ShowPdfActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Quick Revision", opened.getStringExtra("title"));
        assertEquals("Practice-Sets", opened.getStringExtra("mainCat"));
        assertTrue(((PdfTab) opened.getParcelableExtra("tabs")).secondTabType.equals("webhtml"));
    }
}
