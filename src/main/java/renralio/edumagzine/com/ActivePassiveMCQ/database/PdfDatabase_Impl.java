package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookmark.db.BookmarkDao;
import app.bookmark.db.QuizDao;

import g1.l_2;
import g1.v_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PdfDatabase for schema version 4, holding the tables BookMarked,
 * generatePdf and theory_bookmark.
 */
@SuppressWarnings("unchecked")
public final class PdfDatabase_Impl extends PdfDatabase {
  public volatile BookmarkDao _bookmarkDao;

  @Override
  public final SupportSQLiteOpenHelper e(g1.d_2 config) {
    // Version 4 must match the schema here; the two hashes after the callback are compared against
    // room_master_table to detect schema drift.
    final v_2 _openCallback = new v_2(config, new v_2.a_2(4) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // Create statements for a fresh database; they must agree column for column with the
        // validation map below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookMarked` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstPageType` TEXT, `secondPageType` TEXT, `firstTabName` TEXT, `secondTabName` TEXT, `isPasswordProtected` INTEGER NOT NULL, `password` TEXT, `firstTabPdf` TEXT, `secondTabPdf` TEXT, `pageNumber` INTEGER NOT NULL, `chapter` TEXT, `mainCat` TEXT, `queAns` TEXT, `showFirstFab` INTEGER, `showSecondFab` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generatePdf` (`pdfName` TEXT, `pdfPath` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theory_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `subcategory` TEXT, `question` TEXT, `answer` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room stores the identity hash under fixed id 42; if it differs from the expected hash,
        // the open is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a11faa543d5efc80a9dcf0b4048d3a8')");
      }

      @Override
      public void e() {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        // Drops any leftover Room temporary tables before validation.
        i1.c_2.a(_db);
      }

      @Override
      public v_2.b_2 g(SupportSQLiteDatabase _db) {
        HashMap<String, i1.d_2.a_2> _columnsBookMarked = new HashMap<String, i1.d_2.a_2>(15);
        _columnsBookMarked.put("id", new i1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsBookMarked.put("firstPageType", new i1.d_2.a_2(0, 1, "firstPageType", "TEXT", null, false));
        _columnsBookMarked.put("secondPageType", new i1.d_2.a_2(0, 1, "secondPageType", "TEXT", null, false));
        _columnsBookMarked.put("firstTabName", new i1.d_2.a_2(0, 1, "firstTabName", "TEXT", null, false));
        _columnsBookMarked.put("secondTabName", new i1.d_2.a_2(0, 1, "secondTabName", "TEXT", null, false));
        _columnsBookMarked.put("isPasswordProtected", new i1.d_2.a_2(0, 1, "isPasswordProtected", "INTEGER", null, true));
        _columnsBookMarked.put("password", new i1.d_2.a_2(0, 1, "password", "TEXT", null, false));
        _columnsBookMarked.put("firstTabPdf", new i1.d_2.a_2(0, 1, "firstTabPdf", "TEXT", null, false));
        _columnsBookMarked.put("secondTabPdf", new i1.d_2.a_2(0, 1, "secondTabPdf", "TEXT", null, false));
        _columnsBookMarked.put("pageNumber", new i1.d_2.a_2(0, 1, "pageNumber", "INTEGER", null, true));
        _columnsBookMarked.put("chapter", new i1.d_2.a_2(0, 1, "chapter", "TEXT", null, false));
        _columnsBookMarked.put("mainCat", new i1.d_2.a_2(0, 1, "mainCat", "TEXT", null, false));
        _columnsBookMarked.put("queAns", new i1.d_2.a_2(0, 1, "queAns", "TEXT", null, false));
        _columnsBookMarked.put("showFirstFab", new i1.d_2.a_2(0, 1, "showFirstFab", "INTEGER", null, false));
        _columnsBookMarked.put("showSecondFab", new i1.d_2.a_2(0, 1, "showSecondFab", "INTEGER", null, false));
        HashSet _foreignKeysBookMarked = new HashSet(0);
        HashSet _indicesBookMarked = new HashSet(0);
        i1.d_2 _infoBookMarked = new i1.d_2("BookMarked", _columnsBookMarked, _foreignKeysBookMarked, _indicesBookMarked);
        i1.d_2 _existingBookMarked = i1.d_2.a(_db, "BookMarked");
        if (! _infoBookMarked.equals(_existingBookMarked)) {
          return new v_2.b_2("BookMarked(renralio.edumagzine.com.ActivePassiveMCQ.database.BookMarked).\n"
                  + " Expected:\n" + _infoBookMarked + "\n"
                  + " Found:\n" + _existingBookMarked, false);
        }
        HashMap<String, i1.d_2.a_2> _columnsGeneratePdf = new HashMap<String, i1.d_2.a_2>(3);
        _columnsGeneratePdf.put("pdfName", new i1.d_2.a_2(0, 1, "pdfName", "TEXT", null, false));
        _columnsGeneratePdf.put("pdfPath", new i1.d_2.a_2(0, 1, "pdfPath", "TEXT", null, false));
        // Unlike the other tables, this id is not declared NOT NULL, so it is validated as
        // nullable to match the create statement.
        _columnsGeneratePdf.put("id", new i1.d_2.a_2(1, 1, "id", "INTEGER", null, false));
        HashSet _foreignKeysGeneratePdf = new HashSet(0);
        HashSet _indicesGeneratePdf = new HashSet(0);
        i1.d_2 _infoGeneratePdf = new i1.d_2("generatePdf", _columnsGeneratePdf, _foreignKeysGeneratePdf, _indicesGeneratePdf);
        i1.d_2 _existingGeneratePdf = i1.d_2.a(_db, "generatePdf");
        if (! _infoGeneratePdf.equals(_existingGeneratePdf)) {
          return new v_2.b_2("generatePdf(renralio.edumagzine.com.ActivePassiveMCQ.database.GeneratePdf).\n"
                  + " Expected:\n" + _infoGeneratePdf + "\n"
                  + " Found:\n" + _existingGeneratePdf, false);
        }
        HashMap<String, i1.d_2.a_2> _columnsTheoryBookmark = new HashMap<String, i1.d_2.a_2>(5);
        _columnsTheoryBookmark.put("id", new i1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsTheoryBookmark.put("category", new i1.d_2.a_2(0, 1, "category", "TEXT", null, false));
        _columnsTheoryBookmark.put("subcategory", new i1.d_2.a_2(0, 1, "subcategory", "TEXT", null, false));
        _columnsTheoryBookmark.put("question", new i1.d_2.a_2(0, 1, "question", "TEXT", null, false));
        _columnsTheoryBookmark.put("answer", new i1.d_2.a_2(0, 1, "answer", "TEXT", null, false));
        HashSet _foreignKeysTheoryBookmark = new HashSet(0);
        HashSet _indicesTheoryBookmark = new HashSet(0);
        i1.d_2 _infoTheoryBookmark = new i1.d_2("theory_bookmark", _columnsTheoryBookmark, _foreignKeysTheoryBookmark, _indicesTheoryBookmark);
        i1.d_2 _existingTheoryBookmark = i1.d_2.a(_db, "theory_bookmark");
        if (! _infoTheoryBookmark.equals(_existingTheoryBookmark)) {
          return new v_2.b_2("theory_bookmark(renralio.edumagzine.com.ActivePassiveMCQ.database.TheoryBookmark).\n"
                  + " Expected:\n" + _infoTheoryBookmark + "\n"
                  + " Found:\n" + _existingTheoryBookmark, false);
        }
        return new v_2.b_2(null, true);
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Destructive path: drops all three tables, so any stored bookmarks and PDF records are
        // lost.
        _db.execSQL("DROP TABLE IF EXISTS `BookMarked`");
        _db.execSQL("DROP TABLE IF EXISTS `generatePdf`");
        _db.execSQL("DROP TABLE IF EXISTS `theory_bookmark`");
        if (PdfDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.g.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void c() {
        if (PdfDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.g.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        // Keeps the opened database before calling the open hooks, so callbacks see a live handle.
        PdfDatabase_Impl.this.a = _db;
        PdfDatabase_Impl.this.j(_db);
        if (PdfDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.g.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }
    }, "9a11faa543d5efc80a9dcf0b4048d3a8", "0d42cdffa55eecf44b83bc7a8ef482ae");
    final Context _context = config.b;
    final String _name = config.c;
    // Room cannot build an open helper without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
    final SupportSQLiteOpenHelper _helper = config.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final l_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The invalidation tracker watches these three tables; a new table must be added here to get
    // change notifications.
    return new l_2(this, _shadowTablesMap, _viewTables, "BookMarked","generatePdf","theory_bookmark");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only the type-converter list for QuizDao is registered, and it is empty.
    _typeConvertersMap.put(QuizDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends h1.a_2>> g() {
    final HashSet<Class<? extends h1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends h1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<h1.b_2> f() {
    // No migrations are registered, so upgrades depend on the builder's fallback settings.
    return Arrays.asList(new h1.b_2[0]);
  }

  @Override
  public final QuizDao getBookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
