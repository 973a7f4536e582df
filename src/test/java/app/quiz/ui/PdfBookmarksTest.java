/*
 * Tests of PDF page bookmarks as seen from the main screen. bookmarkedPage bookmarks the second
 * page of the Study Material notes in the reader, then polls the bookmark DAO until the row
 * exists. It then opens the drawer's bookmark list in MainActivity and waits for exactly one row.
 * Each test starts from that state and checks one of three things: the row's text and the drawer
 * badge, opening the reader at the saved page, or deleting the row. PdfScreens.reset runs after
 * each test.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

/** Jobs 35-37: a page bookmarked in the reader shows in the drawer badge and the "PDf BookMark" list, opens at its page, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class PdfBookmarksTest {
    @After
    public void tearDown() throws Exception {
        PdfScreens.reset();
    }

    /** Bookmarks page 2 of the first study item, then opens the drawer's bookmark list. */
    static BookmarkFragment bookmarkedPage(MainActivity[] mainOut) throws Exception {
        ShowPdfActivity reader = PdfReaderTest.notes();
        // jumpTo is zero-based, so index 1 is the second page. It is listed as "Page No: 2" and
        // sent to the reader as pageNumber 2.
        PdfScreens.tab(reader, PdfViewerFragment.class).pdfView.jumpTo(1);
        PdfScreens.idle();
        PdfScreens.menu(reader, R.id.book_mark);
        // The bookmark is saved asynchronously, so the DAO is polled through PdfReaderTest.find
        // until the row appears.
        PdfScreens.await(() -> PdfReaderTest.find(renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase.getInstance(reader).getBookmarkDao()) != null);
        MainActivity main = PdfScreens.main();
        // The one-element array works as an out parameter, so callers get the MainActivity as well
        // as the returned fragment.
        mainOut[0] = main;
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.book_mark));
        PdfScreens.idle();
        BookmarkFragment list = (BookmarkFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The list also loads asynchronously, so the helper waits until the adapter holds the
        // single bookmark.
        PdfScreens.await(() -> list.bookmarkAdapter.getItemCount() == 1);
        return list;
    }

    @Test
    public void job35_theBookmarkIsListedAndCounted() throws Exception {
        MainActivity[] main = new MainActivity[1];
        BookmarkFragment list = bookmarkedPage(main);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        PdfScreens.clickRow(rows, 0);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Active-Passive Notes", ((TextView) row.findViewById(R.id.chapter_name)).getText().toString());
        assertEquals("Page No: 2", ((TextView) row.findViewById(R.id.page_number)).getText().toString());
        assertEquals(View.GONE, list.emptyImage.getVisibility());
        // The badge is the TextView inside the drawer item's action view. Its text is polled
        // rather than asserted at once.
        TextView badge = main[0].navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
        PdfScreens.await(() -> badge.getText().toString().equals("1"));
    }

    @Test
    public void job36_aBookmarkOpensTheReaderAtItsPage() throws Exception {
        MainActivity[] main = new MainActivity[1];
        BookmarkFragment list = bookmarkedPage(main);
        PdfScreens.clickRow(list.requireView().findViewById(R.id.recycler_view), 0);
        Intent intent = PdfScreens.started(main[0]);
        // The intent carries the one-based page 2, while the reader's pdfView must report the
        // zero-based page 1.
        assertEquals(2, intent.getIntExtra("pageNumber", 0));
        ShowPdfActivity reader = PdfScreens.reader(intent);
        assertEquals(1, PdfScreens.tab(reader, PdfViewerFragment.class).pdfView.getCurrentPage());
    }

    @Test
    public void job37_deleteRemovesTheBookmark() throws Exception {
        BookmarkFragment list = bookmarkedPage(new MainActivity[1]);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        PdfScreens.clickRow(rows, 0);
        // The delete control inside the first row removes the bookmark. The adapter is then polled
        // until it is empty, and the empty image must show.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_row).performClick();
        PdfScreens.await(() -> list.bookmarkAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, list.emptyImage.getVisibility());
    }
}
