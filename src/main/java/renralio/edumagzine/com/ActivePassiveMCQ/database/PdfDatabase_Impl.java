/*
 * Room implementation of PdfDatabase at schema version 4, holding three tables: BookMarked,
 * generatePdf and theory_bookmark. createOpenHelper supplies a delegate that creates the tables on
 * the first open, checks the on-disk columns against expected definitions, drops tables when a
 * destructive migration is needed, and records the opened database for invalidation tracking.
 * clearAllTables empties all three tables in a single transaction, and getBookmarkDao creates one
 * shared BookmarkDao under double-checked locking.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookmark.db.BookmarkDao;
import app.bookmark.db.QuizDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PdfDatabase_Impl extends PdfDatabase {
  /**
   * volatile ensures that a DAO published inside the synchronized block is seen fully built by
   * threads reading it on the unlocked fast path.
   */
  public volatile BookmarkDao _bookmarkDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 4 is the schema version; the two hash strings passed at the end of this call are
    // stored in room_master_table and compared on open to detect a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans and ints map to INTEGER; isPasswordProtected and pageNumber are NOT NULL, which
        // the validation below also expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookMarked` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstPageType` TEXT, `secondPageType` TEXT, `firstTabName` TEXT, `secondTabName` TEXT, `isPasswordProtected` INTEGER NOT NULL, `password` TEXT, `firstTabPdf` TEXT, `secondTabPdf` TEXT, `pageNumber` INTEGER NOT NULL, `chapter` TEXT, `mainCat` TEXT, `queAns` TEXT, `showFirstFab` INTEGER, `showSecondFab` INTEGER)");
        // Unlike the other two tables, generatePdf declares its id without NOT NULL, and its
        // validation entry below matches that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generatePdf` (`pdfName` TEXT, `pdfPath` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theory_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `subcategory` TEXT, `question` TEXT, `answer` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash, which Room reads on later opens to confirm
        // the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a11faa543d5efc80a9dcf0b4048d3a8')");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers after a migration; none of the three tables here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, not-null flag, primary-key position (1 for id, 0
        // otherwise), default value and creation source.
        HashMap<String, TableInfo.Column> _columnsBookMarked = new HashMap<String, TableInfo.Column>(15);
        _columnsBookMarked.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookMarked.put("firstPageType", new TableInfo.Column("firstPageType", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("secondPageType", new TableInfo.Column("secondPageType", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("firstTabName", new TableInfo.Column("firstTabName", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("secondTabName", new TableInfo.Column("secondTabName", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("isPasswordProtected", new TableInfo.Column("isPasswordProtected", "INTEGER", true, 0, null, 1));
        _columnsBookMarked.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("firstTabPdf", new TableInfo.Column("firstTabPdf", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("secondTabPdf", new TableInfo.Column("secondTabPdf", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0, null, 1));
        _columnsBookMarked.put("chapter", new TableInfo.Column("chapter", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("mainCat", new TableInfo.Column("mainCat", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("queAns", new TableInfo.Column("queAns", "TEXT", false, 0, null, 1));
        _columnsBookMarked.put("showFirstFab", new TableInfo.Column("showFirstFab", "INTEGER", false, 0, null, 1));
        _columnsBookMarked.put("showSecondFab", new TableInfo.Column("showSecondFab", "INTEGER", false, 0, null, 1));
        HashSet _foreignKeysBookMarked = new HashSet(0);
        HashSet _indicesBookMarked = new HashSet(0);
        TableInfo _infoBookMarked = new TableInfo("BookMarked", _columnsBookMarked, _foreignKeysBookMarked, _indicesBookMarked);
        TableInfo _existingBookMarked = TableInfo.read(_db, "BookMarked");
        // Any difference between the expected and the found table yields an invalid result, and
        // Room then fails the open with this expected/found text.
        if (! _infoBookMarked.equals(_existingBookMarked)) {
          return new RoomOpenHelper.ValidationResult(false, "BookMarked(renralio.edumagzine.com.ActivePassiveMCQ.database.BookMarked).\n"
                  + " Expected:\n" + _infoBookMarked + "\n"
                  + " Found:\n" + _existingBookMarked);
        }
        HashMap<String, TableInfo.Column> _columnsGeneratePdf = new HashMap<String, TableInfo.Column>(3);
        _columnsGeneratePdf.put("pdfName", new TableInfo.Column("pdfName", "TEXT", false, 0, null, 1));
        _columnsGeneratePdf.put("pdfPath", new TableInfo.Column("pdfPath", "TEXT", false, 0, null, 1));
        _columnsGeneratePdf.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        HashSet _foreignKeysGeneratePdf = new HashSet(0);
        HashSet _indicesGeneratePdf = new HashSet(0);
        TableInfo _infoGeneratePdf = new TableInfo("generatePdf", _columnsGeneratePdf, _foreignKeysGeneratePdf, _indicesGeneratePdf);
        TableInfo _existingGeneratePdf = TableInfo.read(_db, "generatePdf");
        if (! _infoGeneratePdf.equals(_existingGeneratePdf)) {
          return new RoomOpenHelper.ValidationResult(false, "generatePdf(renralio.edumagzine.com.ActivePassiveMCQ.database.GeneratePdf).\n"
                  + " Expected:\n" + _infoGeneratePdf + "\n"
                  + " Found:\n" + _existingGeneratePdf);
        }
        HashMap<String, TableInfo.Column> _columnsTheoryBookmark = new HashMap<String, TableInfo.Column>(5);
        _columnsTheoryBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTheoryBookmark.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsTheoryBookmark.put("subcategory", new TableInfo.Column("subcategory", "TEXT", false, 0, null, 1));
        _columnsTheoryBookmark.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsTheoryBookmark.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysTheoryBookmark = new HashSet(0);
        HashSet _indicesTheoryBookmark = new HashSet(0);
        TableInfo _infoTheoryBookmark = new TableInfo("theory_bookmark", _columnsTheoryBookmark, _foreignKeysTheoryBookmark, _indicesTheoryBookmark);
        TableInfo _existingTheoryBookmark = TableInfo.read(_db, "theory_bookmark");
        if (! _infoTheoryBookmark.equals(_existingTheoryBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "theory_bookmark(renralio.edumagzine.com.ActivePassiveMCQ.database.TheoryBookmark).\n"
                  + " Expected:\n" + _infoTheoryBookmark + "\n"
                  + " Found:\n" + _existingTheoryBookmark);
        }
        // Valid only after all three tables have matched; each earlier check returns on the first
        // mismatch.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called during a destructive migration; the tables are then recreated through
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `BookMarked`");
        _db.execSQL("DROP TABLE IF EXISTS `generatePdf`");
        _db.execSQL("DROP TABLE IF EXISTS `theory_bookmark`");
        if (PdfDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PdfDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database before the invalidation tracker is set up on it, and both
        // happen before any registered onOpen callback runs.
        PdfDatabase_Impl.this.mDatabase = _db;
        PdfDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PdfDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "9a11faa543d5efc80a9dcf0b4048d3a8", "0d42cdffa55eecf44b83bc7a8ef482ae");
    final Context _context = config.context;
    final String _name = config.name;
    // A configuration without a context cannot build the SQLite helper, so it is rejected here.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The helper comes from the factory in the configuration, so whatever factory the builder was
    // given decides how the file is opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches the three tables by name; empty maps mean there are no shadow tables and
    // no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookMarked","generatePdf","theory_bookmark");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes and VACUUM below are blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all three tables are emptied or none
      // is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookMarked`");
      _db.execSQL("DELETE FROM `generatePdf`");
      _db.execSQL("DELETE FROM `theory_bookmark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log once the transaction has ended, so the deletions are
      // folded into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // QuizDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(QuizDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined for this database.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final QuizDao getBookmarkDao() {
    // Fast path without a lock once the DAO exists.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one BookmarkDao.
        if(_bookmarkDao == null) {
          // The BookmarkDao is bound to this database and returned as a QuizDao.
          _bookmarkDao = new BookmarkDao(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
