/*
 * Exercises the app's Room databases under Robolectric. Writes go through bg on another thread,
 * and reads go through await, which observes LiveData and pumps the main looper until a value
 * meets a predicate. The PdfDatabase and SingleLineDatabase singletons are closed and cleared
 * after each test, so the next getInstance builds them again. The worksheet database is built
 * locally and closed in its own finally block.
 */
package app.bookmark.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.database.WorkSheetDatabase;

/** The three Room databases as the app builds them: shipped content, migrations, and write/observe/delete round trips. */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    /**
     * The Robolectric application context, used to build every database and read R.string.db.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeSingletons() {
        // Closing before clearing releases the open database; clearing lets getInstance build a
        // new instance in the next test.
        if (PdfDatabase.instance != null) PdfDatabase.instance.close();
        if (SingleLineDatabase.instance != null) SingleLineDatabase.instance.close();
        PdfDatabase.instance = null;
        SingleLineDatabase.instance = null;
    }

    /** DAO writes must run off the main thread (Room asserts it), as the app's diskIO tasks do. */
    private static <T> T bg(Callable<T> work) throws Exception {
        // get() blocks the test thread until the work ends, and an exception in the work fails the
        // test as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Observes the LiveData until a value passes the check (Room computes it on its own executor). */
    @SuppressWarnings("unchecked")
    private <T> List<T> await(LiveData live, Predicate<List<T>> ok) throws InterruptedException {
        AtomicReference<List<T>> last = new AtomicReference<>();
        Observer<List<T>> observer = last::set;
        // observeForever makes the LiveData active without a lifecycle owner, which it needs
        // before it emits.
        live.observeForever(observer);
        try {
            // Up to 500 rounds of looper idling and 10 ms sleeps, about five seconds, before
            // giving up.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (last.get() != null && ok.test(last.get())) return last.get();
                Thread.sleep(10);
            }
            // Putting the last value in the message tells "nothing arrived" (null) apart from "a
            // list arrived but did not match".
            throw new AssertionError("LiveData never matched, last value " + last.get());
        } finally {
            // Removing the observer in finally stops it from outliving this call, whether the wait
            // matched or failed.
            live.removeObserver(observer);
        }
    }

    /** Asset quiz.db (version 1) is copied and migrated 1 to 8; Room's schema check passes and the content is readable. */
    @Test
    public void singleLineDatabaseOpensTheAssetThroughAllMigrations() throws Exception {
        AppDao dao = SingleLineDatabase.getInstance(context, context.getString(R.string.db)).getQuizDao();
        // The non-empty check waits for a real query result; the expected values are the shipped
        // asset's contents.
        List<CategoryItem> categories = this.<CategoryItem>await(dao.observeCategories(), l -> !l.isEmpty());
        assertEquals("Active and Passive Voice", categories.get(0).category);
        List<SubCategory> subCategories = this.<SubCategory>await(dao.observeSubCategories(1), l -> !l.isEmpty());
        assertEquals(5, subCategories.get(0).noQuestions);
        List<Question> questions = this.<Question>await(dao.observeQuestionsPage(1, subCategories.get(0).id, -1), l -> !l.isEmpty());
        assertEquals(5, questions.size());
        assertEquals("A", questions.get(0).answer);
        assertEquals("", questions.get(0).optionE);
        // A plain DAO call, not LiveData, so it runs through bg.
        assertEquals(3, bg(() -> dao.getQuestions(1, 1, 3)).size());
        assertEquals(4, this.<Flashcard>await(dao.observeQuestionsFiltered(1, 1, -1), l -> !l.isEmpty()).size());
        assertEquals("Voice", this.<Topic>await(dao.observeTheoryCategories(), l -> !l.isEmpty()).get(0).name);
        assertEquals(3, this.<QuestionRecord>await(dao.observeTheoryQuestions(1, 1), l -> !l.isEmpty()).size());

        // The singleton field is read directly to get at the raw database for the version and the
        // sqlite_master query.
        SupportSQLiteDatabase db = SingleLineDatabase.instance.getOpenHelper().getReadableDatabase();
        assertEquals(8, db.getVersion());
        // single_line_bookmark (3 to 4) and tbl_history (7 to 8) exist only through the migrations
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE name IN ('single_line_bookmark','tbl_history')")) {
            // A count of 2 means both tables exist.
            assertEquals(2, c.getCount());
        }
    }

    /** MCQ bookmarks, test records, one-liner bookmarks and per-question history: insert, observe, find, delete. */
    @Test
    public void singleLineDatabaseRoundTrips() throws Exception {
        AppDao dao = SingleLineDatabase.getInstance(context, "databasePassword").getQuizDao();

        Bookmark bookmark = new Bookmark();
        bookmark.question = "Q"; bookmark.optionA = "a"; bookmark.trueAns = "a";
        bookmark.category = "Voice"; bookmark.subCategory = "Past"; bookmark.cat = 1; bookmark.subCat = 2;
        bg(() -> dao.insertBookmark(bookmark));
        // The bookmark has cat 1, so both this query and the next one, filtered with 1, must
        // return it.
        assertEquals("a", this.<Bookmark>await(dao.observeBookmarks(-1, -1), l -> l.size() == 1).get(0).optionA);
        assertEquals(1, this.<Bookmark>await(dao.observeBookmarks(1, -1), l -> l.size() == 1).size());
        Bookmark stored = bg(() -> dao.findBookmark("Q", "Voice", "Past"));
        assertNotNull(bg(() -> dao.findBookmarkByIds(1, 2, "Q")));
        bg(() -> { dao.deleteBookmark(stored); return null; });
        // Waiting for an empty list is the check that the delete worked; if it never empties,
        // await fails.
        await(dao.observeBookmarks(-1, -1), List::isEmpty);

        BookmarkEntity record = new BookmarkEntity();
        // A Date of 1000 ms, checked below, shows the date is stored to the millisecond.
        record.chapterName = "Simple Past"; record.testDate = new Date(1000); record.correct = 3; record.totalTime = "05:00";
        bg(() -> { dao.upsertResult(record); return null; });
        BookmarkEntity storedRecord = this.<BookmarkEntity>await(dao.observeResults(), l -> l.size() == 1).get(0);
        assertEquals(1000, storedRecord.testDate.getTime());
        assertEquals("05:00", storedRecord.totalTime);
        bg(() -> { dao.deleteResult(storedRecord); return null; });
        await(dao.observeResults(), List::isEmpty);

        Question2 oneLiner = new Question2();
        oneLiner.catId = 1; oneLiner.subCatId = 1; oneLiner.category = "Voice Rules"; oneLiner.subCategory = "Tense Rules";
        oneLiner.questionText = "q"; oneLiner.answer = "a";
        bg(() -> { dao.insertQuestion(oneLiner); return null; });
        await(dao.observeSingleLineBookmarks(), l -> l.size() == 1);
        Question2 storedOneLiner = bg(() -> dao.findQuestion("Voice Rules", "Tense Rules", "q", "a"));
        bg(() -> { dao.deleteQuestion(storedOneLiner); return null; });
        // The delete is confirmed through observeQuestionsBySubCategory, a different query from
        // the one that saw the insert.
        await(dao.observeQuestionsBySubCategory(-1, -1), List::isEmpty);

        // history: total = question id, wrong/skipped = category/sub-category ids, score = right
        AttemptStats stats = new AttemptStats();
        // Question 7 in category 1, sub-category 1, with score 0, so countWrong(1, 1) is 1 below.
        stats.total = 7; stats.wrong = 1; stats.skipped = 1; stats.score = 0;
        bg(() -> { dao.insertAttemptStats(stats); return null; });
        assertEquals(1, (int) bg(() -> dao.countWrong(1, 1)));
        AttemptStats found = bg(() -> dao.getAttemptStats(1, 1, 7));
        // correct is never set in this test, so a positive value shows the stored row carries a
        // filled-in value.
        assertTrue(found.correct > 0);
        found.score = 1;
        bg(() -> { dao.updateAttemptStats(found); return null; });
        // After the update, right is 1 and wrong is 0, so the update changed the existing row
        // rather than adding one.
        assertEquals(1, (int) bg(() -> dao.countRight(1, 1)));
        assertEquals(0, (int) bg(() -> dao.countWrong(1, 1)));
    }

    /** PDF page bookmarks, theory bookmarks and generated-PDF records. */
    @Test
    public void pdfDatabaseRoundTripsAndMendedPairs() throws Exception {
        QuizDao dao = PdfDatabase.getInstance(context).getBookmarkDao();

        Chapter page = new Chapter();
        page.chapter = "Chapter 1"; page.mainCat = "Voice"; page.pageNumber = 3; page.queAns = "theory"; page.showFirstFab = true;
        bg(() -> { dao.insertChapter(page); return null; });
        assertEquals(Boolean.TRUE, this.<Chapter>await(dao.getChapters(), l -> l.size() == 1).get(0).showFirstFab);
        Chapter storedPage = bg(() -> dao.findChapter("Chapter 1", "Voice", 3, "theory"));
        // Page 4 finds nothing, so findChapter matches on the page number, not just on chapter and
        // category.
        assertNull(bg(() -> dao.findChapter("Chapter 1", "Voice", 4, "theory")));
        bg(() -> { dao.deleteChapter(storedPage); return null; });
        await(dao.getChapters(), List::isEmpty);

        TheoryBookmark mark = new TheoryBookmark();
        mark.category = "Voice"; mark.subcategory = "Basics"; mark.question = "q"; mark.answer = "a";
        bg(() -> { dao.insertTheoryBookmark(mark); return null; });
        await(dao.getTheoryBookmarks(), l -> l.size() == 1);
        TheoryBookmark storedMark = bg(() -> dao.findTheoryBookmark("Voice", "Basics", "q", "a"));
        // The delete returns the number of rows removed, here the single bookmark.
        assertEquals(1, (int) bg(() -> dao.deleteTheoryBookmark(storedMark)));
        await(dao.getTheoryBookmarks(), List::isEmpty);

        PdfRecord pdf = new PdfRecord();
        pdf.pdfName = "sheet.pdf"; pdf.pdfPath = "/files/sheet.pdf";
        bg(() -> { dao.insertPdfRecord(pdf); return null; });
        PdfRecord storedPdf = this.<PdfRecord>await(dao.getPdfRecords(), l -> l.size() == 1).get(0);
        assertEquals(1, (int) bg(() -> dao.deletePdfRecord(storedPdf)));
        await(dao.getPdfRecords(), List::isEmpty);
    }

    /** The worksheet database (MainActivity's builder: workDatabase.db from asset quiz.db, 1 to 2) reads categories, sub-categories and questions. */
    @Test
    public void workSheetDatabaseReadsTheAsset() throws Exception {
        // Built here rather than through a singleton, so it is closed in the finally block below.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, WorkSheetDatabase.class, "workDatabase.db");
        builder.createFromAsset("quiz.db");
        // The open helper is SQLCipher's SupportFactory, keyed with the bytes of the R.string.db
        // string, so the asset must open with that passphrase.
        builder.openHelperFactory(new SupportFactory(SQLiteDatabase.getBytes(context.getString(R.string.db).toCharArray())));
        builder.addMigrations(new Migration1To2());
        WorkSheetDatabase db = (WorkSheetDatabase) builder.build();
        try {
            QuizDao2 dao = db.getWorkSheetDao();
            assertEquals(2, this.<CategoryItem>await(dao.getCategories(), l -> !l.isEmpty()).size());
            assertEquals(1, this.<SubCategory>await(dao.getSubCategories(2), l -> !l.isEmpty()).size());
            assertEquals(4, this.<Question>await(dao.getQuestions(2, 3), l -> !l.isEmpty()).size());
            // Version 2 shows Migration1To2 ran on the copied asset.
            assertEquals(2, db.getOpenHelper().getReadableDatabase().getVersion());
        } finally {
            db.close();
        }
    }
}
