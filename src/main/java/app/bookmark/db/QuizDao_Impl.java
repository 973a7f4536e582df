/*
 * Reads and writes the question, bookmark, category and history tables through Room. Nested
 * adapter classes each hold one fixed INSERT, DELETE or UPDATE statement and bind an entity's
 * fields to it by position. The outer class's write methods run those adapters inside a
 * transaction. Lookup methods bind arguments to a pooled RoomSQLiteQuery, map the first row or
 * every row of the cursor into entities, and close and release in a finally block. Observe methods
 * return LiveData from Room's invalidation tracker, which re-runs the query after writes to the
 * named tables.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every public method does one of three things: it runs one adapter statement in a transaction, it
 * runs a one-shot query, or it returns LiveData. Results are never cached between calls, so each
 * call reads the database afresh.
 */
public final class QuizDao_Impl implements AppDao {
    /**
     * The one database shared by every adapter and query. Transactions, the main-thread check and
     * the invalidation tracker used by the observe methods all come from it.
     */
    public final RoomDatabase database;
    /**
     * Created once in the constructor and reused. insertBookmark takes its compiled statement
     * through acquire() and returns it through release() on every call.
     */
    public final BookmarkInserter bookmarkInserter;

    /**
     * Writes Bookmark rows into tbl_bookmark. insertBookmark uses it directly instead of insert()
     * so it can return the new rowid.
     */
    public static final class BookmarkInserter extends EntityInsertionAdapter {
        public BookmarkInserter(RoomDatabase database) { super(database); }

        @Override
        public String createQuery() {
            // "OR ABORT" makes a clash on an existing id fail the statement, so insertBookmark
            // throws rather than overwriting a bookmark. nullif turns an id of 0 into NULL, which
            // lets SQLite assign a fresh rowid; any other id is stored as given.
            return "INSERT OR ABORT INTO `tbl_bookmark` (" +
                    "`id`,`question`,`optionsa`,`optionsb`,`optionsc`,`optionsd`,`optionse`," +
                    "`trueAns`,`category`,`subCategory`,`cat`,`subCat`,`notes`,`isImage`,`topicId`" +
                    ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            // Bind positions 1 to 15 follow the column list in createQuery() one for one, so adding or
            // reordering a column means changing both places together.
            Bookmark entity = (Bookmark) value;
            // An id of 0 reaches nullif in the query and is stored as NULL, so SQLite picks the
            // id. An id of 7 is stored as 7, or the insert aborts if a row with id 7 already
            // exists.
            statement.bindLong(1, entity.id);
            // Each nullable String field is checked first, so a null field goes to bindNull and is
            // stored as SQL NULL rather than being handed to bindString.
            if (entity.question == null) statement.bindNull(2); else statement.bindString(2, entity.question);
            if (entity.optionA == null) statement.bindNull(3); else statement.bindString(3, entity.optionA);
            if (entity.optionB == null) statement.bindNull(4); else statement.bindString(4, entity.optionB);
            if (entity.optionC == null) statement.bindNull(5); else statement.bindString(5, entity.optionC);
            if (entity.optionD == null) statement.bindNull(6); else statement.bindString(6, entity.optionD);
            if (entity.optionE == null) statement.bindNull(7); else statement.bindString(7, entity.optionE);
            if (entity.trueAns == null) statement.bindNull(8); else statement.bindString(8, entity.trueAns);
            if (entity.category == null) statement.bindNull(9); else statement.bindString(9, entity.category);
            if (entity.subCategory == null) statement.bindNull(10); else statement.bindString(10, entity.subCategory);
            // cat, subCat, isImage and topicId are ints, so they are always bound as numbers and
            // have no null case.
            statement.bindLong(11, entity.cat);
            statement.bindLong(12, entity.subCat);
            if (entity.notes == null) statement.bindNull(13); else statement.bindString(13, entity.notes);
            statement.bindLong(14, entity.isImage);
            statement.bindLong(15, entity.topicId);
        }
    }

    /**
     * One adapter per write statement. Each is built in the constructor against the same database
     * and serves every later call.
     */
    public final SingleLineBookmarkInserter singleLineBookmarkInserter;
    public final ResultHistoryInserter resultHistoryInserter;
    public final HistoryInserter historyInserter;
    public final SingleLineBookmarkDeleter singleLineBookmarkDeleter;
    public final BookmarkDeleter bookmarkDeleter;
    public final ResultHistoryDeleter resultHistoryDeleter;
    public final HistoryUpdater historyUpdater;

    /**
     * Writes Question2 rows into single_line_bookmark for insertQuestion.
     */
    public static final class SingleLineBookmarkInserter extends EntityInsertionAdapter {
        public SingleLineBookmarkInserter(RoomDatabase database) { super(database); }

        @Override
        public String createQuery() {
            // With OR IGNORE, a row that breaks a constraint, such as a duplicate id, is skipped.
            // The existing row is kept and the call raises no error. As in the bookmark insert,
            // nullif passes an id of 0 as NULL.
            return "INSERT OR IGNORE INTO `single_line_bookmark` (" +
                    "`id`,`catId`,`subCatId`,`category`,`subCategory`,`question`,`answer`" +
                    ") VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            // Binds positions 1 to 7 in the same order as the column list in createQuery().
            Question2 entity = (Question2) value;
            // Only id, catId and subCatId are numeric. The four text fields fall back to NULL when
            // they are null.
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.catId);
            statement.bindLong(3, entity.subCatId);
            if (entity.category == null) statement.bindNull(4); else statement.bindString(4, entity.category);
            if (entity.subCategory == null) statement.bindNull(5); else statement.bindString(5, entity.subCategory);
            if (entity.questionText == null) statement.bindNull(6); else statement.bindString(6, entity.questionText);
            if (entity.answer == null) statement.bindNull(7); else statement.bindString(7, entity.answer);
        }
    }

    /**
     * Writes BookmarkEntity rows into tbl_result_history for upsertResult.
     */
    public static final class ResultHistoryInserter extends EntityInsertionAdapter {
        public ResultHistoryInserter(RoomDatabase database) { super(database); }

        @Override
        public String createQuery() {
            // "OR REPLACE" turns this into an upsert. A row with the same id is deleted and
            // rewritten, and id 0 becomes NULL, so a new row is appended. upsertResult relies on
            // this for both insert and update.
            return "INSERT OR REPLACE INTO `tbl_result_history` (" +
                    "`id`,`chapter_name`,`test_date`,`attempted_question`,`time_taken`," +
                    "`correct`,`incorrect`,`skipped`,`status`,`chapter_no`," +
                    "`total_time`,`category`,`catId`,`subCatId`,`topicId`" +
                    ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            BookmarkEntity entity = (BookmarkEntity) value;
            statement.bindLong(1, entity.id);
            if (entity.chapterName == null) statement.bindNull(2); else statement.bindString(2, entity.chapterName);
            // testDate is stored as epoch milliseconds from Date.getTime(). A Date 1000 ms after
            // the epoch is stored as 1000. A null date leaves testDateMillis null and becomes SQL
            // NULL.
            Date date = entity.testDate;
            Long testDateMillis;
            if (date == null) {
                testDateMillis = null;
            } else {
                testDateMillis = date.getTime();
            }
            if (testDateMillis == null) statement.bindNull(3); else statement.bindLong(3, testDateMillis);
            // The counters, status and chapterNo are bound directly as numbers. timeTaken and
            // totalTime are strings, not numbers, and may be NULL.
            statement.bindLong(4, entity.attemptedQuestion);
            if (entity.timeTaken == null) statement.bindNull(5); else statement.bindString(5, entity.timeTaken);
            statement.bindLong(6, entity.correct);
            statement.bindLong(7, entity.incorrect);
            statement.bindLong(8, entity.skipped);
            statement.bindLong(9, entity.status);
            statement.bindLong(10, entity.chapterNo);
            if (entity.totalTime == null) statement.bindNull(11); else statement.bindString(11, entity.totalTime);
            if (entity.category == null) statement.bindNull(12); else statement.bindString(12, entity.category);
            statement.bindLong(13, entity.catId);
            statement.bindLong(14, entity.subCatId);
            // topicId is a String on this entity, unlike the int topicId of Bookmark, so it is
            // bound as text or NULL.
            if (entity.topicId == null) statement.bindNull(15); else statement.bindString(15, entity.topicId);
        }
    }

    /**
     * Writes an AttemptStats into tbl_history for insertAttemptStats.
     */
    public static final class HistoryInserter extends EntityInsertionAdapter {
        public HistoryInserter(RoomDatabase database) { super(database); }

        @Override
        public String createQuery() {
            // A row with the same id is replaced. The id is taken from the stats' correct field,
            // so a correct of 0 becomes NULL through nullif and adds a new row.
            return "INSERT OR REPLACE INTO `tbl_history` (" +
                    "`id`,`catId`,`subCatId`,`question`,`isRight`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            AttemptStats entity = (AttemptStats) value;
            // AttemptStats fields map onto tbl_history columns by position: correct to id, wrong
            // to catId, skipped to subCatId, total to question and score to isRight.
            // HistoryUpdater and getAttemptStats use the same mapping, so all three must change
            // together.
            statement.bindLong(1, entity.correct);
            statement.bindLong(2, entity.wrong);
            statement.bindLong(3, entity.skipped);
            statement.bindLong(4, entity.total);
            statement.bindLong(5, entity.score);
        }
    }

    /**
     * Deletes a single_line_bookmark row by its Question2 id. Only the id is bound, so the other
     * fields of the passed object play no part.
     */
    public static final class SingleLineBookmarkDeleter extends EntityDeletionOrUpdateAdapter {
        public SingleLineBookmarkDeleter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // If no row has that id, the DELETE removes nothing and raises no error.
            return "DELETE FROM `single_line_bookmark` WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            statement.bindLong(1, ((Question2) value).id);
        }
    }

    /**
     * Deletes the tbl_bookmark row whose id equals the Bookmark's id. Used by deleteBookmark.
     */
    public static final class BookmarkDeleter extends EntityDeletionOrUpdateAdapter {
        public BookmarkDeleter(RoomDatabase database) { super(database); }

        @Override
        public String createQuery() {
            return "DELETE FROM `tbl_bookmark` WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            statement.bindLong(1, ((Bookmark) value).id);
        }
    }

    /**
     * Deletes the tbl_result_history row whose id equals the entity's id. Used by deleteResult.
     */
    public static final class ResultHistoryDeleter extends EntityDeletionOrUpdateAdapter {
        public ResultHistoryDeleter(RoomDatabase database) { super(database); }

        @Override
        public String createQuery() {
            return "DELETE FROM `tbl_result_history` WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            statement.bindLong(1, ((BookmarkEntity) value).id);
        }
    }

    /**
     * Rewrites one tbl_history row in place for updateAttemptStats, using the same field-to-column
     * mapping as HistoryInserter.
     */
    public static final class HistoryUpdater extends EntityDeletionOrUpdateAdapter {
        public HistoryUpdater(RoomDatabase database) { super(database); }

        @Override
        public String createQuery() {
            // Because of UPDATE OR REPLACE, if the new values clash with a unique key on another
            // row, that other row is deleted and the update goes ahead instead of failing.
            return "UPDATE OR REPLACE `tbl_history` SET " +
                    "`id` = ?,`catId` = ?,`subCatId` = ?,`question` = ?,`isRight` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            AttemptStats entity = (AttemptStats) value;
            statement.bindLong(1, entity.correct);
            statement.bindLong(2, entity.wrong);
            statement.bindLong(3, entity.skipped);
            statement.bindLong(4, entity.total);
            statement.bindLong(5, entity.score);
            // The WHERE id at position 6 reuses correct, the same value as SET id at position 1,
            // so the row keeps its id. With correct 5, the row with id 5 is rewritten. If no row
            // has id 5, nothing changes.
            statement.bindLong(6, entity.correct);
        }
    }

    /**
     * Builds every adapter up front against the given database. The adapters hold only statement
     * text and binding logic, so one instance of each serves all calls.
     */
    public QuizDao_Impl(RoomDatabase database) {
        this.database = database;
        this.singleLineBookmarkInserter = new SingleLineBookmarkInserter(database);
        this.bookmarkInserter = new BookmarkInserter(database);
        this.resultHistoryInserter = new ResultHistoryInserter(database);
        this.historyInserter = new HistoryInserter(database);
        this.singleLineBookmarkDeleter = new SingleLineBookmarkDeleter(database);
        this.bookmarkDeleter = new BookmarkDeleter(database);
        this.resultHistoryDeleter = new ResultHistoryDeleter(database);
        this.historyUpdater = new HistoryUpdater(database);
    }

    /**
     * Returns the first tbl_bookmark row whose question, category and subCategory all equal the
     * arguments, or null when none match. A null argument is bound as NULL, and because "= NULL"
     * is never true in SQL, such a call finds nothing.
     */
    @Override
    public Bookmark findBookmark(String question, String category, String subCategory) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_bookmark WHERE question =? AND category =? AND subCategory =? LIMIT 1", 3);
        if (question == null) query.bindNull(1); else query.bindString(1, question);
        if (category == null) query.bindNull(2); else query.bindString(2, category);
        if (subCategory == null) query.bindNull(3); else query.bindString(3, subCategory);
        // This is a blocking read. Room's check rejects a call on the main thread unless the
        // database was built to allow main-thread queries.
        this.database.assertNotMainThread();
        Bookmark bookmark = null;
        String notes = null;
        Cursor cursor = this.database.query(query);
        try {
            // Columns are located by name before any row is read, so a missing or renamed column
            // throws here rather than filling the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int optionAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsa");
            int optionBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsb");
            int optionCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsc");
            int optionDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsd");
            int optionEIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionse");
            int trueAnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trueAns");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int catIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat");
            int subCatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCat");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int isImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImage");
            int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
            
            // moveToFirst is false on an empty cursor, which leaves bookmark null. LIMIT 1 means
            // at most one row is ever read.
            if (cursor.moveToFirst()) {
                bookmark = new Bookmark();
                // String columns are checked with isNull first, so a NULL stays null. The integer
                // columns are read with getInt and no such check.
                bookmark.id = cursor.getInt(idIndex);
                bookmark.question = cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex);
                bookmark.optionA = cursor.isNull(optionAIndex) ? null : cursor.getString(optionAIndex);
                bookmark.optionB = cursor.isNull(optionBIndex) ? null : cursor.getString(optionBIndex);
                bookmark.optionC = cursor.isNull(optionCIndex) ? null : cursor.getString(optionCIndex);
                bookmark.optionD = cursor.isNull(optionDIndex) ? null : cursor.getString(optionDIndex);
                bookmark.optionE = cursor.isNull(optionEIndex) ? null : cursor.getString(optionEIndex);
                bookmark.trueAns = cursor.isNull(trueAnsIndex) ? null : cursor.getString(trueAnsIndex);
                bookmark.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                bookmark.subCategory = cursor.isNull(subCategoryIndex) ? null : cursor.getString(subCategoryIndex);
                bookmark.cat = cursor.getInt(catIndex);
                bookmark.subCat = cursor.getInt(subCatIndex);
                // notes starts as null, so a NULL notes column leaves notes null.
                if (!cursor.isNull(notesIndex)) {
                    notes = cursor.getString(notesIndex);
                }
                bookmark.notes = notes;
                bookmark.isImage = cursor.getInt(isImageIndex);
                bookmark.topicId = cursor.getInt(topicIdIndex);
            }
        } finally {
            // The cursor is closed and the query released in finally, so both happen even when a
            // column lookup throws. A released RoomSQLiteQuery goes back to Room's pool and must
            // not be touched afterwards.
            cursor.close();
            query.release();
        }
        return bookmark;
    }

    @Override
    public Bookmark findBookmarkByIds(int cat, int subCat, String question) {
        // The same lookup as findBookmark, but it matches on the numeric cat and subCat instead of
        // the category names. Only the first match is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_bookmark WHERE question =? AND cat =? AND subCat =? LIMIT 1", 3);
        if (question == null) query.bindNull(1); else query.bindString(1, question);
        // cat and subCat are ints, so unlike the text lookup in findBookmark they can never be
        // bound as NULL.
        query.bindLong(2, cat);
        query.bindLong(3, subCat);
        this.database.assertNotMainThread();
        Bookmark bookmark = null;
        String notes = null;
        Cursor cursor = this.database.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int optionAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsa");
            int optionBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsb");
            int optionCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsc");
            int optionDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsd");
            int optionEIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionse");
            int trueAnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trueAns");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int catIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat");
            int subCatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCat");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int isImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImage");
            int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");

            // Maps the row exactly as findBookmark does. A change to the tbl_bookmark columns
            // needs both copies of this mapping updated.
            if (cursor.moveToFirst()) {
                bookmark = new Bookmark();
                bookmark.id = cursor.getInt(idIndex);
                bookmark.question = cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex);
                bookmark.optionA = cursor.isNull(optionAIndex) ? null : cursor.getString(optionAIndex);
                bookmark.optionB = cursor.isNull(optionBIndex) ? null : cursor.getString(optionBIndex);
                bookmark.optionC = cursor.isNull(optionCIndex) ? null : cursor.getString(optionCIndex);
                bookmark.optionD = cursor.isNull(optionDIndex) ? null : cursor.getString(optionDIndex);
                bookmark.optionE = cursor.isNull(optionEIndex) ? null : cursor.getString(optionEIndex);
                bookmark.trueAns = cursor.isNull(trueAnsIndex) ? null : cursor.getString(trueAnsIndex);
                bookmark.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                bookmark.subCategory = cursor.isNull(subCategoryIndex) ? null : cursor.getString(subCategoryIndex);
                bookmark.cat = cursor.getInt(catIndex);
                bookmark.subCat = cursor.getInt(subCatIndex);
                if (!cursor.isNull(notesIndex)) {
                    notes = cursor.getString(notesIndex);
                }
                bookmark.notes = notes;
                bookmark.isImage = cursor.getInt(isImageIndex);
                bookmark.topicId = cursor.getInt(topicIdIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return bookmark;
    }

    /**
     * Inserts one bookmark and returns its rowid. Because the insert uses OR ABORT, an existing id
     * makes executeInsert throw. The transaction is then not marked successful, it rolls back, and
     * the exception reaches the caller.
     */
    @Override
    public long insertBookmark(Bookmark entity) {
        this.database.assertNotMainThread();
        // Every beginTransaction must be matched by an endTransaction. The outer finally
        // guarantees that on both success and failure.
        this.database.beginTransaction();
        long id;
        try {
            BookmarkInserter inserter = this.bookmarkInserter;
            // The statement obtained from acquire() is always handed back through release() in the inner
            // finally, even when binding or execution throws.
            SupportSQLiteStatement statement = inserter.acquire();
            try {
                inserter.bind(statement, entity);
                // executeInsert returns the rowid of the new row. For a bookmark passed with id 0,
                // that is the id SQLite assigned, which the caller can store back on the entity.
                id = statement.executeInsert();
            } finally {
                inserter.release(statement);
            }
            // setTransactionSuccessful() is only reached when the insert did not throw. endTransaction() runs in every case.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // id is read only when the try block completed, so it has always been assigned by
        // executeInsert at this point.
        return id;
    }

    /**
     * Deletes by id through bookmarkDeleter.handle inside a transaction. A bookmark whose id is
     * not in the table leaves the table unchanged.
     */
    @Override
    public void deleteBookmark(Bookmark entity) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.bookmarkDeleter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the HistoryUpdater statement for one AttemptStats. The row it targets is the one whose
     * id equals stats.correct.
     */
    @Override
    public void updateAttemptStats(AttemptStats stats) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.historyUpdater.handle(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one tbl_history row. A stats.correct of 0 adds a new row; any other
     * value replaces the row with that id.
     */
    @Override
    public void insertAttemptStats(AttemptStats stats) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.historyInserter.insert(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Nothing is queried here, which is why there is no main-thread check. Room runs the
     * CategoryListCall with this query when the LiveData becomes active, and again after each
     * write to single_line_category.
     */
    @Override
    public LiveData observeCategoryNames() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM single_line_category", 0);
        // The table names tell the invalidation tracker which writes refresh this result. A query
        // reading more tables would need them listed too.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"single_line_category"}, new CategoryListCall(this, query));
    }

    /**
     * The catId bound here is fixed for the life of the returned LiveData, so watching a different
     * category needs a new call.
     */
    @Override
    public LiveData observeSingleLineSubCategories(int catId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM single_line_subcategory WHERE catid = ?", 1);
        query.bindLong(1, catId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"single_line_subcategory"}, new SubCategoryListCall(this, query));
    }

    /**
     * Watches every row of single_line_bookmark. insertQuestion and deleteQuestion write that
     * table, so each of them triggers a refresh.
     */
    @Override
    public LiveData observeSingleLineBookmarks() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM single_line_bookmark", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"single_line_bookmark"}, new QuestionListCall(this, query));
    }

    /**
     * LIMIT takes the bound limit: a limit of 10 yields at most 10 rows matching both ids, and 0
     * yields none. In SQLite a negative limit means no upper bound.
     */
    @Override
    public LiveData observeQuestionsFiltered(int catId, int subCatId, int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM single_line WHERE catid =? AND subcatid =? LIMIT ? ", 3);
        query.bindLong(1, catId);
        query.bindLong(2, subCatId);
        query.bindLong(3, limit);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"single_line"}, new FlashcardListCall(this, query));
    }

    /**
     * Stores a Question2 in single_line_bookmark. With OR IGNORE, a duplicate id leaves the old
     * row as it was and the transaction still commits.
     */
    @Override
    public void insertQuestion(Question2 question) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.singleLineBookmarkInserter.insert(question);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the tbl_result_history row with the entity's id inside a transaction. Active
     * observeResults LiveData then refreshes.
     */
    @Override
    public void deleteResult(BookmarkEntity entity) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.resultHistoryDeleter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Both insert and update go through the OR REPLACE insert. An id of 0 adds a row; a nonzero id
     * replaces the row with that id, or creates it if none exists.
     */
    @Override
    public void upsertResult(BookmarkEntity entity) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.resultHistoryInserter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Watches every row of tbl_category and maps the rows through CategoryNameListCall.
     */
    @Override
    public LiveData observeCategories() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_category", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tbl_category"}, new CategoryNameListCall(this, query));
    }

    /**
     * tbl_subCategory here and tbl_subcategory in findSubCategory differ only in case. SQLite
     * table names are case-insensitive, so both read the same table.
     */
    @Override
    public LiveData observeSubCategories(int categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_subCategory WHERE category =?", 1);
        query.bindLong(1, categoryId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tbl_subCategory"}, new CategoryQuery(this, query));
    }

    /**
     * Watches every row of tbl_result_history. upsertResult and deleteResult write that table, so
     * each of them triggers a refresh.
     */
    @Override
    public LiveData observeResults() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_result_history", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tbl_result_history"}, new TestHistoryQuery(this, query));
    }

    /**
     * -1 acts as a wildcard for either id, and each value is bound twice: once for the IS -1 test
     * and once for the equality test. (-1, 4) returns every bookmark with subCat 4 in any cat, (2,
     * -1) every bookmark with cat 2, and (-1, -1) all bookmarks.
     */
    @Override
    public LiveData observeBookmarks(int categoryId, int subCategoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_bookmark WHERE (? IS -1 OR cat=?) and (? IS -1 OR subCat=?)", 4);
        long catValue = categoryId; query.bindLong(1, catValue); query.bindLong(2, catValue);
        long subCatValue = subCategoryId; query.bindLong(3, subCatValue); query.bindLong(4, subCatValue);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tbl_bookmark"}, new QuestionQuery(this, query));
    }

    /**
     * Both ids must match exactly here; unlike the bookmark queries, there is no -1 wildcard.
     */
    @Override
    public LiveData observeTheoryQuestions(int catId, int subCatId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM theory WHERE catid =? AND subcatid =?", 2);
        query.bindLong(1, catId);
        query.bindLong(2, subCatId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"theory"}, new QuestionListCallable(this, query));
    }

    /**
     * Filters theory_subcategory by catid, fixed for the life of the returned LiveData.
     */
    @Override
    public LiveData observeTheorySubCategories(int catId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM theory_subcategory WHERE catid = ?", 1);
        query.bindLong(1, catId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"theory_subcategory"}, new SubcategoryListCallable(this, query));
    }

    /**
     * Watches every row of theory_category. observeTopics forwards here.
     */
    @Override
    public LiveData observeTheoryCategories() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM theory_category", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"theory_category"}, new CategoryListCallable(this, query));
    }

    /**
     * The same -1 wildcard rule as observeBookmarks, applied to catId and subCatId.
     */
    @Override
    public LiveData observeQuestionsBySubCategory(int catId, int subCatId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM single_line_bookmark WHERE (? IS -1 OR catId =?) and (? IS -1 OR subCatId =?)", 4);
        long catIdValue = catId; query.bindLong(1, catIdValue); query.bindLong(2, catIdValue);
        long subCatIdValue = subCatId; query.bindLong(3, subCatIdValue); query.bindLong(4, subCatIdValue);
        // Watches the same table as observeSingleLineBookmarks, but applies the wildcard filter
        // and maps rows through QuestionListCopyCall.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"single_line_bookmark"}, new QuestionListCopyCall(this, query));
    }

    /**
     * Returns the tbl_subcategory row with the given id, setting id, the subCategory name and
     * noQuestions on the result. Returns null when no row has that id.
     */
    @Override
    public SubCategory findSubCategory(int subCatId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_subcategory WHERE id =?", 1);
        query.bindLong(1, subCatId);
        this.database.assertNotMainThread();
        SubCategory subCategory = null;
        // subCategoryName starts null, so a NULL subCategory column leaves the field null.
        String subCategoryName = null;
        Cursor cursor = this.database.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int noQuestionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noQuestions");
            
            if (cursor.moveToFirst()) {
                subCategory = new SubCategory();
                subCategory.id = cursor.getInt(idIndex);
                cursor.getInt(categoryIndex);
                if (!cursor.isNull(subCategoryIndex)) subCategoryName = cursor.getString(subCategoryIndex);
                subCategory.subCategory = subCategoryName;
                subCategory.noQuestions = cursor.getInt(noQuestionsIndex);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return subCategory;
    }

    /**
     * Returns the tbl_category row with the given id, with its id and category name, or null when
     * there is no such row.
     */
    @Override
    public CategoryItem findCategoryItem(int catId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_category WHERE id =?", 1);
        query.bindLong(1, catId);
        this.database.assertNotMainThread();
        CategoryItem categoryItem = null;
        String categoryName = null;
        Cursor cursor = this.database.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            if (cursor.moveToFirst()) {
                categoryItem = new CategoryItem();
                categoryItem.id = cursor.getInt(idIndex);
                if (!cursor.isNull(categoryIndex)) categoryName = cursor.getString(categoryIndex);
                categoryItem.category = categoryName;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return categoryItem;
    }

    /**
     * Deletes by Question2 id inside a transaction. removeQuestion forwards here.
     */
    @Override
    public void deleteQuestion(Question2 question) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.singleLineBookmarkDeleter.handle(question);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All four columns must equal the arguments, and a null argument never matches because "=
     * NULL" is never true. The query has no LIMIT, so several rows may match, but only the first
     * is mapped and returned.
     */
    @Override
    public Question2 findQuestion(String category, String subCategory, String questionText, String answer) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM single_line_bookmark WHERE category =? and subCategory =? and question =? and answer =?", 4);
        if (category == null) query.bindNull(1); else query.bindString(1, category);
        if (subCategory == null) query.bindNull(2); else query.bindString(2, subCategory);
        if (questionText == null) query.bindNull(3); else query.bindString(3, questionText);
        if (answer == null) query.bindNull(4); else query.bindString(4, answer);
        this.database.assertNotMainThread();
        Question2 question = null;
        String answerText = null;
        Cursor cursor = this.database.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
            int subCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCatId");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            
            if (cursor.moveToFirst()) {
                question = new Question2();
                question.id = cursor.getInt(idIndex);
                question.catId = cursor.getInt(catIdIndex);
                question.subCatId = cursor.getInt(subCatIdIndex);
                question.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                question.subCategory = cursor.isNull(subCategoryIndex) ? null : cursor.getString(subCategoryIndex);
                question.questionText = cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex);
                if (!cursor.isNull(answerIndex)) answerText = cursor.getString(answerIndex);
                question.answer = answerText;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return question;
    }

    /**
     * COUNT always yields exactly one row, so no matches give 0 from COUNT itself. The 0 fallback
     * after moveToFirst covers only an empty cursor.
     */
    @Override
    public int countTotal(int categoryId, int subCategoryId) {
        // COUNT(id) counts rows with a non-NULL id for this category and subCategory pair.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM table_questions WHERE category=? AND subCategory=?", 2);
        query.bindLong(1, categoryId);
        query.bindLong(2, subCategoryId);
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts the pair's tbl_history rows with isRight 0. Together with countRight it splits the
     * rows: for example 3 wrong and 7 right out of 10. Rows whose isRight is neither 0 nor 1 are
     * counted by neither method.
     */
    @Override
    public int countWrong(int categoryId, int subCategoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tbl_history WHERE catId=? AND subCatId=?  AND isRight = 0", 2);
        query.bindLong(1, categoryId);
        query.bindLong(2, subCategoryId);
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same as countWrong but for isRight 1.
     */
    @Override
    public int countRight(int categoryId, int subCategoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tbl_history WHERE catId=? AND subCatId=?  AND isRight = 1", 2);
        query.bindLong(1, categoryId);
        query.bindLong(2, subCategoryId);
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads up to size rows of table_questions for the pair into a new list. Without ORDER BY, the
     * order is whatever SQLite returns.
     */
    @Override
    public ArrayList<Question> getQuestions(int category, int subCategory, int size) {
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT * FROM table_questions WHERE category =? and subCategory =? LIMIT ?", 3);

        query.bindLong(1, category);
        query.bindLong(2, subCategory);
        query.bindLong(3, size);

        this.database.assertNotMainThread();

        Cursor cursor = this.database.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            int questionIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "question");

            int optionAIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "option_a");

            int optionBIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "option_b");

            int optionCIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "option_c");

            int optionDIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "option_d");

            int optionEIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "option_e");

            int categoryIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "category");

            int subCategoryIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");

            int answerIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "right_answer");

            int notesIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "notes");

            int imageIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "isImage");

            int topicTextIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "topicText");

            // The capacity comes from getCount, so the list never has to grow. An empty result
            // gives an empty list, never null.
            ArrayList<Question> result =
                    new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (cursor.moveToNext()) {

                Question question =
                        new Question();

                question.id =
                        cursor.getInt(idIndex);

                question.question =
                        cursor.isNull(questionIndex)
                                ? null
                                : cursor.getString(questionIndex);

                question.optionA =
                        cursor.isNull(optionAIndex)
                                ? null
                                : cursor.getString(optionAIndex);

                question.optionB =
                        cursor.isNull(optionBIndex)
                                ? null
                                : cursor.getString(optionBIndex);

                question.optionC =
                        cursor.isNull(optionCIndex)
                                ? null
                                : cursor.getString(optionCIndex);

                question.optionD =
                        cursor.isNull(optionDIndex)
                                ? null
                                : cursor.getString(optionDIndex);

                question.optionE =
                        cursor.isNull(optionEIndex)
                                ? null
                                : cursor.getString(optionEIndex);

                // category and subCategory are integer columns in this table, unlike the text
                // columns of the same names in tbl_bookmark.
                question.category =
                        cursor.getInt(categoryIndex);

                question.subCategory =
                        cursor.getInt(subCategoryIndex);

                // The answer comes from right_answer. The option columns here are named option_a
                // and so on, not optionsa as in tbl_bookmark.
                question.answer =
                        cursor.isNull(answerIndex)
                                ? null
                                : cursor.getString(answerIndex);

                question.notes =
                        cursor.isNull(notesIndex)
                                ? null
                                : cursor.getString(notesIndex);

                question.isImage =
                        cursor.getInt(imageIndex);

                cursor.getInt(topicTextIndex);

                result.add(question);
            }

            return result;

        } finally {

            cursor.close();
            query.release();
        }
    }
    /**
     * Runs the same query and binding as getQuestions, but Room runs it when the LiveData is
     * observed and again after each write to table_questions.
     */
    @Override
    public LiveData observeQuestionsPage(
            int category,
            int subCategory,
            int size) {

        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT * FROM table_questions " +
                                "WHERE category =? " +
                                "and subCategory =? " +
                                "LIMIT ?", 3);

        query.bindLong(1, category);
        query.bindLong(2, subCategory);
        query.bindLong(3, size);

        return database.getInvalidationTracker().createLiveData(
                new String[]{"table_questions"},
                new QuestionDetailCall(this, query)
        );
    }@Override
    public AttemptStats getAttemptStats(
            int catId,
            int subCatId,
            int question) {

        // Returns the first tbl_history row for this catId, subCatId and question, or null when
        // there is none.
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT * FROM tbl_history " +
                                "WHERE catId=? " +
                                "AND subCatId=? " +
                                "AND question=?  LIMIT 1", 3);

        query.bindLong(1, catId);
        query.bindLong(2, subCatId);
        query.bindLong(3, question);

        database.assertNotMainThread();

        AttemptStats result = null;

        Cursor cursor =
                database.query(query);

        try {

            int idIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "id");

            int catIdIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "catId");

            int subCatIdIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "subCatId");

            int questionIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "question");

            int isRightIndex =
                    CursorUtil.getColumnIndexOrThrow(cursor, "isRight");

            if (cursor.moveToFirst()) {

                AttemptStats stats =
                        new AttemptStats();

                // Reads the columns back in reverse of the HistoryInserter binding. Stats written
                // with correct 5 come back with correct 5, read from the id column.
                stats.correct =
                        cursor.getInt(idIndex);

                stats.wrong =
                        cursor.getInt(catIdIndex);

                stats.skipped =
                        cursor.getInt(
                                subCatIdIndex);

                stats.total =
                        cursor.getInt(
                                questionIndex);

                stats.score =
                        cursor.getInt(
                                isRightIndex);

                result = stats;
            }

        } finally {

            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * Forwards to observeSingleLineSubCategories and returns that same LiveData query, with no
     * counting of its own.
     */
    @Override
    public LiveData observeSubCategoryCounts(int categoryId) {
        return observeSingleLineSubCategories(categoryId);
    }

    /**
     * Same effect as deleteQuestion, including its transaction and main-thread check.
     */
    @Override
    public void removeQuestion(Question2 question) {
        deleteQuestion(question);
    }

    /**
     * Forwards unchanged to findBookmarkByIds, so it matches on the numeric cat and subCat.
     */
    @Override
    public Bookmark findBookmarkByQuestion(int categoryId, int subcategoryId, String question) {
        return findBookmarkByIds(categoryId, subcategoryId, question);
    }

    /**
     * Forwards to observeTheoryCategories, so it watches theory_category.
     */
    @Override
    public LiveData observeTopics() {
        return observeTheoryCategories();
    }

    /**
     * Forwards to getQuestions. size becomes the LIMIT, so a negative size returns every match.
     */
    @Override
    public ArrayList<Question> getLimitedQuestions(int categoryId, int subcategoryId, int size) {
        return getQuestions(categoryId, subcategoryId, size);
    }
}
