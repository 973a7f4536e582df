/*
 * Tests of ShowPdfActivity, a two-tab reader whose first tab is a PdfViewerFragment and whose
 * second is a PdfTabsFragment. Readers are opened in one of two ways. notes and practiceSet go
 * through MainActivity's Study Material list and build each captured intent into an activity.
 * PdfScreens.reader instead opens one straight from a PdfTab. A PdfTab takes both tab labels, both
 * sources and both source types, such as "assets", "file", "link", "weblink", "webhtml" or "blog",
 * then a flag. The tests cover loading, the page title, bookmarks, the page-jump dialog, night
 * mode, the chapter sheet, drawing controls, sharing, pull to refresh and resuming the last page.
 * PdfScreens.reset runs after each test.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import app.bookmark.db.QuizDao;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

/** Jobs 21-34: the two-tab reader opened from the Study Material list ("Active-Passive Notes"). */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {
    @After
    public void tearDown() throws Exception {
        PdfScreens.reset();
    }

    /** Study Material, first row: theory.pdf (6 pages) and t_other.pdf (5), both password protected. */
    static ShowPdfActivity notes() {
        // Row 0 of the dashboard list is clicked, and the reader is built from the intent that
        // MainActivity then started.
        MainActivity main = PdfScreens.main();
        PdfScreens.clickRow(PdfScreens.dashboard(main).requireView().findViewById(R.id.recycler_view), 0);
        return PdfScreens.reader(PdfScreens.started(main));
    }

    /** Study Material › Practice-Sets, then a row of its chapter list. */
    static ShowPdfActivity practiceSet(int row) {
        // Row 1 of the dashboard opens SubCategoryActivity, which is built from its intent. The
        // given row of its list then opens the reader.
        MainActivity main = PdfScreens.main();
        PdfScreens.clickRow(PdfScreens.dashboard(main).requireView().findViewById(R.id.recycler_view), 1);
        SubCategoryActivity sets = Robolectric.buildActivity(SubCategoryActivity.class, PdfScreens.started(main)).setup().get();
        PdfScreens.clickRow(sets.findViewById(R.id.recycler_view), row);
        return PdfScreens.reader(PdfScreens.started(sets));
    }

    static String title(ShowPdfActivity reader) {
        // The toolbar title is expected to read current page over page count, both one-based, for
        // example "3/6".
        return ((Toolbar) reader.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Files.copy refuses to overwrite an existing file, so each target name must still be unused
     * when this runs.
     */
    static File copyAsset(Context context, String asset, File to) throws Exception {
        try (InputStream in = context.getAssets().open(asset)) {
            Files.copy(in, to.toPath());
        }
        return to;
    }

    @Test
    public void job21_protectedAssetsAndAFileOpenInTheirTabs() throws Exception {
        ShowPdfActivity reader = notes();
        assertEquals(6, PdfScreens.tab(reader, PdfViewerFragment.class).pdfView.getPageCount());
        assertEquals(5, PdfScreens.tab(reader, PdfTabsFragment.class).pdfView.getPageCount());

        File file = copyAsset(reader, "q.pdf", new File(reader.getFilesDir(), "own.pdf"));
        // The arguments are the labels "A:" and "B:", a file path and an asset as sources, their
        // types "file" and "assets", and the flag. The copied four-page file must load, and the
        // progress bar must then be hidden.
        PdfViewerFragment viewer = PdfScreens.tab(PdfScreens.reader("Own", new PdfTab("A:", "B:", file.getPath(), "q.pdf", "file", "assets", false)), PdfViewerFragment.class);
        assertEquals(4, viewer.pdfView.getPageCount());
        assertEquals(View.GONE, viewer.progressBar.getVisibility());

        // A protected document opened without its password fails: the tab says there is no PDF.
        PdfViewerFragment failed = PdfScreens.tab(PdfScreens.reader("Locked", new PdfTab("A:", "B:", "theory.pdf", "q.pdf", "assets", "assets", false)), PdfViewerFragment.class);
        assertEquals(View.VISIBLE, failed.noPdfTextView.getVisibility());
        assertEquals(View.GONE, failed.pdfView.getVisibility());
    }

    @Test
    public void job21_linkTabsUseTheSavedCopyAndSayWhenOffline() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The test expects a saved copy to be found under the name "Tests_", the first tab label,
        // "_", the reader title, then ".pdf", as also checked for "Remote" below. With this file
        // in place, the link tab opens its four pages without reaching the unreachable
        // example.invalid URL.
        copyAsset(context, "q.pdf", new File(context.getFilesDir(), "Tests_A:_Saved.pdf"));
        PdfTab tabs = new PdfTab("A:", "B:", "https://example.invalid/a.pdf", "https://example.invalid/b.pdf", "link", "link", false);
        assertEquals(4, PdfScreens.tab(PdfScreens.reader("Saved", tabs), PdfViewerFragment.class).pdfView.getPageCount());

        // Online, a link not saved yet is downloaded first (here from a file URL), then opened.
        File remote = copyAsset(context, "q.pdf", new File(context.getCacheDir(), "remote.pdf"));
        PdfTab download = new PdfTab("A:", "B:", Uri.fromFile(remote).toString(), "q.pdf", "link", "assets", false);
        PdfViewerFragment downloaded = PdfScreens.tab(PdfScreens.reader("Remote", download), PdfViewerFragment.class);
        PdfScreens.await(() -> downloaded.pdfView.getPageCount() == 4);
        assertTrue(new File(context.getFilesDir(), "Tests_A:_Remote.pdf").exists());

        // Clearing the active network makes the unsaved "NotSaved" link fail. A check-connection
        // toast is shown and no pages load.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PdfViewerFragment offline = PdfScreens.tab(PdfScreens.reader("NotSaved", tabs), PdfViewerFragment.class);
        assertEquals(context.getString(R.string.checkInternetConnection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, offline.pdfView.getPageCount());
    }

    @Test
    public void job21_webTabsLoadInTheWebView() {
        // A "weblink" tab must load its URL into the WebView and hide pdfView. The "webhtml"
        // second tab loads the HTML of its asset through loadDataWithBaseURL, and that HTML must
        // contain "Practice tips".
        ShowPdfActivity reader = PdfScreens.reader("Web", new PdfTab("Site:", "Tips:", "https://example.invalid/page", "practice_tips.html", "weblink", "webhtml", false));
        PdfViewerFragment viewer = PdfScreens.tab(reader, PdfViewerFragment.class);
        assertEquals(View.VISIBLE, viewer.webView.getVisibility());
        assertEquals(View.GONE, viewer.pdfView.getVisibility());
        assertEquals("https://example.invalid/page", shadowOf(viewer.webView).getLastLoadedUrl());
        ShadowWebView.LoadDataWithBaseURL html = shadowOf(PdfScreens.tab(reader, PdfTabsFragment.class).webView).getLastLoadDataWithBaseURL();
        assertTrue(html.data.contains("Practice tips"));

        // For a "blog" tab only the progress bar is checked, and it must still be showing.
        PdfViewerFragment blog = PdfScreens.tab(PdfScreens.reader("Blog", new PdfTab("Post:", "B:", "https://example.invalid/post.json", "q.pdf", "blog", "assets", false)), PdfViewerFragment.class);
        assertEquals(View.VISIBLE, blog.progressBar.getVisibility());
    }

    @Test
    public void job22_thePageShowsInTheTitle() {
        ShowPdfActivity reader = notes();
        PdfViewerFragment viewer = PdfScreens.tab(reader, PdfViewerFragment.class);
        // jumpTo takes a zero-based index, so index 2 must give currentPage 2 and the title "3/6".
        viewer.pdfView.jumpTo(2);
        PdfScreens.idle();
        assertEquals(2, viewer.currentPage);
        assertEquals("3/6", title(reader));
    }

    @Test
    public void job22_aSwipeTurnsThePage() {
        PdfViewerFragment viewer = PdfScreens.tab(notes(), PdfViewerFragment.class);
        // A single swipe must move the first tab from page index 0 to 1.
        PdfScreens.swipe(viewer.pdfView, false);
        assertEquals(1, viewer.pdfView.getCurrentPage());
    }

    @Test
    public void job22_theTitleIsTheShownTabsPage() {
        ShowPdfActivity reader = notes();
        assertEquals("1/6", title(reader));
        ViewPager pager = reader.findViewById(R.id.viewPager);
        // The title follows the tab on screen. The second tab starts at "1/5", and switching back
        // shows the first tab's own page, "1/6", not the second tab's "3/5".
        pager.setCurrentItem(1);
        PdfScreens.idle();
        assertEquals("1/5", title(reader));
        PdfScreens.tab(reader, PdfTabsFragment.class).pdfView.jumpTo(2);
        PdfScreens.idle();
        assertEquals("3/5", title(reader));
        pager.setCurrentItem(0);
        PdfScreens.idle();
        assertEquals("1/6", title(reader));
    }

    @Test
    public void job23_bookmarkTogglesThePageInTheDatabase() throws Exception {
        ShowPdfActivity reader = notes();
        PdfScreens.tab(reader, PdfViewerFragment.class).pdfView.jumpTo(1);
        PdfScreens.idle();
        // The first bookmark action must store a chapter row with queAns "Notes-1:", and a second
        // action on the same page must remove it. Both are polled because the writes are
        // asynchronous.
        QuizDao dao = PdfDatabase.getInstance(reader).getBookmarkDao();
        PdfScreens.menu(reader, R.id.book_mark);
        PdfScreens.await(() -> find(dao) != null);
        assertEquals("Notes-1:", find(dao).queAns);
        PdfScreens.menu(reader, R.id.book_mark);
        PdfScreens.await(() -> find(dao) == null);
    }

    static app.bookmark.db.Chapter find(QuizDao dao) {
        try {
            // Looks up the row for page 2, the one-based form of index 1, on a single-thread
            // executor; get blocks until the query ends. Any failure becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(() -> dao.findChapter("Active-Passive Notes", "Active-Passive Notes", 2, "Notes-1:")).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job24_jumpToPageMovesToTheTypedPageAndRejectsOthers() {
        ShowPdfActivity reader = notes();
        PdfViewerFragment viewer = PdfScreens.tab(reader, PdfViewerFragment.class);
        PdfScreens.menu(reader, R.id.action_search);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        // The notes have six pages, so "9" must be rejected with the dialog left open. "4" must
        // close the dialog and move to the zero-based page 3.
        input.setText("9");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        input.setText("4");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PdfScreens.idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, viewer.pdfView.getCurrentPage());
    }

    /**
     * Depth-first search that returns the first view of the given type, or null if there is none.
     * It finds the dialog's input without knowing its id.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void job25_nightModeSwapsTheMenuItems() {
        ShowPdfActivity reader = notes();
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        PdfScreens.menu(reader, R.id.action_nightmode);
        assertTrue(toolbar.getMenu().findItem(R.id.action_daymode).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.action_nightmode).isVisible());
        PdfScreens.menu(reader, R.id.action_daymode);
        assertTrue(toolbar.getMenu().findItem(R.id.action_nightmode).isVisible());
    }

    @Test
    public void job26_theChapterSheetJumpsToAChapter() {
        // This reader is opened with the flag true and showFirstFab set, and it must then show the
        // chapter-sheet button. Picking sheet row 2 must close the sheet and move to page index 3.
        PdfTab tabs = new PdfTab("Notes:", "More:", "theory.pdf", "t_other.pdf", "assets", "assets", true);
        tabs.showFirstFab = true;
        PdfViewerFragment viewer = PdfScreens.tab(PdfScreens.reader("Chapter 1 Relations--firebase-test", tabs), PdfViewerFragment.class);
        assertEquals(View.VISIBLE, viewer.showBottomSheet.getVisibility());
        viewer.showBottomSheet.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView titles = sheet.findViewById(R.id.recycler_view);
        PdfScreens.clickRow(titles, 2);
        assertFalse(sheet.isShowing());
        assertEquals(3, viewer.pdfView.getCurrentPage());
    }

    @Test
    public void job26_aShippedChapterHasTheChapterIndex() {
        // Practice-set row 3 must offer a chapter index of two entries, and the second entry must
        // jump to page index 22.
        PdfViewerFragment papers = PdfScreens.tab(practiceSet(3), PdfViewerFragment.class);
        assertEquals(View.VISIBLE, papers.showBottomSheet.getVisibility());
        papers.showBottomSheet.performClick();
        RecyclerView titles = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(2, titles.getAdapter().getItemCount());
        PdfScreens.clickRow(titles, 1);
        assertEquals(22, papers.pdfView.getCurrentPage());
    }

    @Test
    public void job27_drawModeOpensAndCloses() {
        ShowPdfActivity reader = notes();
        PdfViewerFragment viewer = PdfScreens.tab(reader, PdfViewerFragment.class);
        PdfScreens.menu(reader, R.id.draw_over_pdf);
        assertEquals(View.VISIBLE, viewer.drawView.getVisibility());
        assertEquals(View.VISIBLE, viewer.drawToolsLayout.getVisibility());
        viewer.drawText.performClick();
        assertEquals(View.GONE, viewer.drawView.getVisibility());
        assertEquals(View.GONE, viewer.drawToolsLayout.getVisibility());
    }

    @Test
    public void job28_aSwatchSetsThePenColourInEitherTab() {
        ShowPdfActivity reader = notes();
        PdfViewerFragment viewer = PdfScreens.tab(reader, PdfViewerFragment.class);
        // A chosen swatch sets the pen colour and grows to scale 1.5. Choosing another swatch puts
        // the first back to scale 1.
        viewer.redColor.performClick();
        assertEquals(ContextCompat.getColor(reader, R.color.color_red), viewer.drawView.currentOptions.color);
        assertEquals(1.5f, viewer.redColor.getScaleX(), 0f);
        viewer.pinkColor.performClick();
        assertEquals(1f, viewer.redColor.getScaleX(), 0f);

        ((ViewPager) reader.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling after switching pages lets the second tab's fragment settle before its swatch is
        // clicked.
        PdfScreens.idle();
        PdfTabsFragment topic = PdfScreens.tab(reader, PdfTabsFragment.class);
        topic.yellowColorButton.performClick();
        assertEquals(ContextCompat.getColor(reader, R.color.color_yellow), topic.drawView.currentOptions.color);
    }

    @Test
    public void job29_widthAndOpacityControls() {
        ShowPdfActivity reader = notes();
        PdfViewerFragment viewer = PdfScreens.tab(reader, PdfViewerFragment.class);
        viewer.width.performClick();
        assertEquals(View.VISIBLE, viewer.widthSeekBar.getVisibility());
        // Seek-bar progress maps straight to stroke width: 20 gives 20f here, and 12 gives 12f in
        // the second tab.
        viewer.widthSeekBar.setProgress(20);
        assertEquals(20f, viewer.drawView.currentOptions.strokeWidth, 0f);
        viewer.opacity.performClick();
        // Opening the opacity control must hide the width seek bar, so at most one of the two is
        // shown at once.
        assertEquals(View.GONE, viewer.widthSeekBar.getVisibility());
        assertEquals(View.VISIBLE, viewer.opacitySeekBar.getVisibility());
        viewer.color.performClick();
        assertEquals(View.VISIBLE, viewer.colorPalette.getVisibility());

        PdfTabsFragment topic = PdfScreens.tab(reader, PdfTabsFragment.class);
        topic.widthButton.performClick();
        topic.widthSeekBar.setProgress(12);
        assertEquals(12f, topic.drawView.currentOptions.strokeWidth, 0f);
    }

    @Test
    public void job31_aScreenshotIsSharedThroughTheFileProvider() {
        ShowPdfActivity reader = notes();
        PdfScreens.menu(reader, R.id.action_sharepic);
        // The screenshot is shared through a chooser, and the stream URI inside its EXTRA_INTENT
        // must use the authority formed by the package name plus ".provider".
        Intent chooser = PdfScreens.started(reader);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(reader.getPackageName() + ".provider", uri.getAuthority());
    }

    @Test
    public void job32_rateShareAndFeedback() {
        ShowPdfActivity reader = notes();
        PdfScreens.menu(reader, R.id.action_rate);
        // Each menu action is checked through the intent it starts. Rate must start a market URI,
        // share text must end with the package name, and submitting feedback must start a mailto
        // URI.
        assertTrue(PdfScreens.started(reader).getData().toString().startsWith("market://details?id="));
        PdfScreens.menu(reader, R.id.action_share);
        assertTrue(PdfScreens.started(reader).getStringExtra(Intent.EXTRA_TEXT).endsWith(reader.getPackageName()));
        PdfScreens.menu(reader, R.id.action_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_feedback)).setText("Nice notes");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(PdfScreens.started(reader).getData().toString().startsWith("mailto:"));
    }

    @Test
    public void job33_pullToRefreshReloadsTheWebTab() throws Exception {
        PdfViewerFragment viewer = PdfScreens.tab(PdfScreens.reader("Web", new PdfTab("Site:", "Tips:", "https://example.invalid/page", "practice_tips.html", "weblink", "webhtml", false)), PdfViewerFragment.class);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, in place of a real pull. It must start refreshing and
        // reload the same URL. Once the looper idles, refreshing must have stopped.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        shadowOf(viewer.webView).performSuccessfulPageLoadClientCallbacks();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(viewer.swipeRefreshLayout)).onRefresh();
        assertTrue(viewer.swipeRefreshLayout.isRefreshing());
        assertEquals("https://example.invalid/page", shadowOf(viewer.webView).getLastLoadedUrl());
        PdfScreens.idle();
        assertFalse(viewer.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void job33_pullToRefreshEndsOnTheTipsTab() throws Exception {
        // Practice-set row 2, with the pager moved to the second tab without a smooth scroll.
        ShowPdfActivity reader = practiceSet(2);
        ((ViewPager) reader.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        PdfScreens.idle();
        SwipeRefreshLayout pull = PdfScreens.tab(reader, PdfTabsFragment.class).swipeRefreshLayout;
        // A downward swipe on the pull layout must start the refreshing state.
        PdfScreens.swipe(pull, true);
        assertTrue(pull.isRefreshing());
        // The layout calls its listener when the spinner's view animation ends, which needs the screen drawn.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        PdfScreens.idle();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void job34_backSavesThePageAndHomeReopensIt() {
        // jumpTo(3) is the fourth page. Back must finish the reader and store pageNumber 4,
        // one-based, together with the first tab's source.
        ShowPdfActivity reader = notes();
        PdfScreens.tab(reader, PdfViewerFragment.class).pdfView.jumpTo(3);
        PdfScreens.idle();
        reader.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(reader.isFinishing());
        SharedPreferences prefs = reader.getSharedPreferences("PDF", 0);
        assertEquals(4, prefs.getInt("pageNumber", 0));
        assertEquals("theory.pdf", prefs.getString("firstTabPdf", null));

        // apply updates the in-memory preferences at once. Setting firstStart to false skips the
        // hint, so the resume button must reopen the reader at page index 3.
        prefs.edit().putBoolean("firstStart", false).apply();
        MainActivity main = PdfScreens.main();
        main.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView().findViewById(R.id.fab_button).performClick();
        ShowPdfActivity again = PdfScreens.reader(PdfScreens.started(main));
        assertEquals(3, PdfScreens.tab(again, PdfViewerFragment.class).pdfView.getCurrentPage());
    }
}
