/*
 * Data access for three tables: BookMarked rows as Chapter, generatePdf rows as PdfRecord and
 * theory_bookmark rows as TheoryBookmark. The constructor builds one insert and one delete adapter
 * per table over the same database. Each write method checks that it is off the main thread and
 * runs its adapter inside its own transaction. Two lookups run a four-argument query directly and
 * return the first matching row or null. The three list getters hand a pooled query to a callable
 * and return LiveData that re-runs it whenever its table changes.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.List;

public final class BookmarkDao implements QuizDao {
    /**
     * The list callables query through this field.
     */
    public final RoomDatabase database;

    /**
     * One adapter per table and operation, each wrapping a single prepared statement.
     */
    public final PdfDeleteAdapter pdfDeleteAdapter;

    public final BookMarkedDeleteAdapter bookMarkedDeleteAdapter;

    public final TheoryBookmarkDeleteAdapter theoryBookmarkDeleteAdapter;

    public final PdfInsertAdapter pdfInsertAdapter;

    public final BookMarkedInsertAdapter bookMarkedInsertAdapter;

    public final TheoryBookmarkInsertAdapter theoryBookmarkInsertAdapter;

    /**
     * All six adapters are built on the database passed in, so writes through any of them join
     * that database's transactions.
     */
    public BookmarkDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.bookMarkedInsertAdapter = new BookMarkedInsertAdapter(__db);
        this.pdfInsertAdapter = new PdfInsertAdapter(__db);
        this.theoryBookmarkInsertAdapter = new TheoryBookmarkInsertAdapter(__db);
        this.bookMarkedDeleteAdapter = new BookMarkedDeleteAdapter(__db);
        this.theoryBookmarkDeleteAdapter = new TheoryBookmarkDeleteAdapter(__db);
        this.pdfDeleteAdapter = new PdfDeleteAdapter(__db);
    }

    /**
     * Writes through the INSERT OR IGNORE adapter, so a Chapter that clashes with a stored row is
     * dropped with no error and no return value.
     */
    @Override
    public void insertChapter(Chapter chapter) {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            bookMarkedInsertAdapter.insert(chapter);
            // Reached only if the insert did not throw; endTransaction in finally then commits,
            // and otherwise it rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertPdfRecord(PdfRecord pdfRecord) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            pdfInsertAdapter.insert(pdfRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertTheoryBookmark(TheoryBookmark theoryBookmark) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Inserts with INSERT OR REPLACE, so a stored id is overwritten; an id of 0 lets the
            // database assign a new one.
            theoryBookmarkInsertAdapter.insert(theoryBookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by id only; the row count that handle returns is not passed on.
     */
    @Override
    public void deleteChapter(Chapter chapter) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            bookMarkedDeleteAdapter.handle(chapter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns how many rows handle removed, for example 0 when no row has the id. A null id
     * compares as unknown in SQL and so also gives 0.
     */
    @Override
    public int deletePdfRecord(PdfRecord pdfRecord) {
        database.assertNotMainThread();
        database.beginTransaction();
        // An exception from handle skips the return, and the transaction ends without being marked
        // successful.
        int _total = 0;
        try {
            _total += pdfDeleteAdapter.handle(pdfRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returned after endTransaction, so the count is from a committed delete.
        return _total;
    }

    /**
     * Follows the same pattern as deletePdfRecord and returns the count of rows deleted by id.
     */
    @Override
    public int deleteTheoryBookmark(TheoryBookmark theoryBookmark) {
        database.assertNotMainThread();
        database.beginTransaction();
        int _total = 0;
        try {
            _total += theoryBookmarkDeleteAdapter.handle(theoryBookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _total;
    }

    /**
     * Finds a bookmark whose four text columns equal the arguments exactly. A null argument binds
     * NULL, and column = NULL is never true in SQL, so any null argument gives a null result. The
     * query has no LIMIT, so when several rows match only the cursor's first row is mapped.
     */
    @Override
    public TheoryBookmark findTheoryBookmark(String category, String subCategory, String question,
            String answer) {
        final String _sql = "SELECT * FROM theory_bookmark WHERE category =? AND subcategory = ? AND question = ? AND answer = ?";
        // acquire takes a pooled statement sized for four arguments; it is released in the finally
        // below after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Arguments bind by placeholder position: category 1, subcategory 2, question 3, answer 4.
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        _argIndex = 2;
        if (subCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subCategory);
        }
        _argIndex = 3;
        if (question == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, question);
        }
        _argIndex = 4;
        if (answer == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, answer);
        }
        // The thread check comes after binding but before any database access.
        database.assertNotMainThread();
        // Each branch assigns _result exactly once.
        final TheoryBookmark _result;
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            // moveToFirst is false on an empty cursor, which turns no match into a null return.
            if (_cursor.moveToFirst()) {
                _result = new TheoryBookmark();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _result.category = null;
                } else {
                    _result.category = _cursor.getString(_cursorIndexOfCategory);
                }
                if (_cursor.isNull(_cursorIndexOfSubcategory)) {
                    _result.subcategory = null;
                } else {
                    _result.subcategory = _cursor.getString(_cursorIndexOfSubcategory);
                }
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _result.question = null;
                } else {
                    _result.question = _cursor.getString(_cursorIndexOfQuestion);
                }
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _result.answer = null;
                } else {
                    _result.answer = _cursor.getString(_cursorIndexOfAnswer);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, on both return and
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds one Chapter by page number and three text keys. The placeholder order differs from the
     * parameter order: pageNumber binds to 1, chapter to 2, mainCat to 3 and queAns to 4. As in
     * the theory lookup, a null text argument never matches, so the result is null.
     */
    @Override
    public Chapter findChapter(String chapter, String mainCat, int pageNumber, String queAns) {
        // LIMIT 1 stops at the first match, so at most one row reaches the cursor.
        final String _sql = "SELECT * FROM BookMarked where pageNumber = ? and chapter = ? and mainCat = ? and queAns =? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // pageNumber is a primitive int and has no null branch.
        _statement.bindLong(_argIndex, pageNumber);
        _argIndex = 2;
        if (chapter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chapter);
        }
        _argIndex = 3;
        if (mainCat == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mainCat);
        }
        _argIndex = 4;
        if (queAns == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, queAns);
        }
        database.assertNotMainThread();
        final Chapter _result;
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPageType");
            final int _cursorIndexOfSecondPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondPageType");
            final int _cursorIndexOfFirstTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabName");
            final int _cursorIndexOfSecondTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabName");
            final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordProtected");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfFirstTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabPdf");
            final int _cursorIndexOfSecondTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabPdf");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfMainCat = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCat");
            final int _cursorIndexOfQueAns = CursorUtil.getColumnIndexOrThrow(_cursor, "queAns");
            final int _cursorIndexOfShowFirstFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showFirstFab");
            final int _cursorIndexOfShowSecondFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showSecondFab");
            // This mapping matches BookMarkedListCallable field for field, so a schema change must
            // update both places.
            if (_cursor.moveToFirst()) {
                _result = new Chapter();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfFirstPageType)) {
                    _result.firstPageType = null;
                } else {
                    _result.firstPageType = _cursor.getString(_cursorIndexOfFirstPageType);
                }
                if (_cursor.isNull(_cursorIndexOfSecondPageType)) {
                    _result.secondPageType = null;
                } else {
                    _result.secondPageType = _cursor.getString(_cursorIndexOfSecondPageType);
                }
                if (_cursor.isNull(_cursorIndexOfFirstTabName)) {
                    _result.firstTabName = null;
                } else {
                    _result.firstTabName = _cursor.getString(_cursorIndexOfFirstTabName);
                }
                if (_cursor.isNull(_cursorIndexOfSecondTabName)) {
                    _result.secondTabName = null;
                } else {
                    _result.secondTabName = _cursor.getString(_cursorIndexOfSecondTabName);
                }
                // A stored 0 gives false and any other int gives true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                _result.isPasswordProtected = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _result.password = null;
                } else {
                    _result.password = _cursor.getString(_cursorIndexOfPassword);
                }
                if (_cursor.isNull(_cursorIndexOfFirstTabPdf)) {
                    _result.firstTabPdf = null;
                } else {
                    _result.firstTabPdf = _cursor.getString(_cursorIndexOfFirstTabPdf);
                }
                if (_cursor.isNull(_cursorIndexOfSecondTabPdf)) {
                    _result.secondTabPdf = null;
                } else {
                    _result.secondTabPdf = _cursor.getString(_cursorIndexOfSecondTabPdf);
                }
                _result.pageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
                if (_cursor.isNull(_cursorIndexOfChapter)) {
                    _result.chapter = null;
                } else {
                    _result.chapter = _cursor.getString(_cursorIndexOfChapter);
                }
                if (_cursor.isNull(_cursorIndexOfMainCat)) {
                    _result.mainCat = null;
                } else {
                    _result.mainCat = _cursor.getString(_cursorIndexOfMainCat);
                }
                if (_cursor.isNull(_cursorIndexOfQueAns)) {
                    _result.queAns = null;
                } else {
                    _result.queAns = _cursor.getString(_cursorIndexOfQueAns);
                }
                // The FAB flags stay three-state: NULL gives null, 0 gives false and any nonzero
                // value gives true.
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfShowFirstFab)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfShowFirstFab);
                }
                final Boolean _tmp_2;
                if (_tmp_1 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _tmp_1 != 0;
                }
                _result.showFirstFab = _tmp_2;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfShowSecondFab)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfShowSecondFab);
                }
                final Boolean _tmp_4;
                if (_tmp_3 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_3 != 0;
                }
                _result.showSecondFab = _tmp_4;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Acquires a zero-argument query and gives it to the callable, which releases it in finalize.
     * It is not released here because the LiveData re-runs it on each change to theory_bookmark.
     */
    @Override
    public LiveData<List<TheoryBookmark>> getTheoryBookmarks() {
        final String _sql = "SELECT * FROM theory_bookmark";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // The table-name array decides which writes trigger a refresh; a query that read another
        // table would need that table listed too.
        return database.getInvalidationTracker().createLiveData(new String[]{
                "theory_bookmark"}, new TheoryBookmarkListCallable(this ,_statement));
    }

    /**
     * Same pattern for BookMarked: the LiveData re-runs BookMarkedListCallable whenever a write
     * touches that table, for example after insertChapter or deleteChapter commits.
     */
    @Override
    public LiveData<List<Chapter>> getChapters() {
        final String _sql = "SELECT * FROM  BookMarked";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return database.getInvalidationTracker().createLiveData(new String[]{
                "BookMarked"}, new BookMarkedListCallable(this,_statement));
    }

    /**
     * Same pattern for generatePdf, refreshed after insertPdfRecord or deletePdfRecord changes the
     * table.
     */
    @Override
    public LiveData<List<PdfRecord>> getPdfRecords() {
        final String _sql = "SELECT * FROM generatePdf ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return database.getInvalidationTracker().createLiveData(new String[]{
                "generatePdf"}, new PdfListCallable(this,_statement));
    }
}
