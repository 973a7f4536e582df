/*
 * Describes and manages a SQLite database of thirteen tables for quiz questions, single-line and
 * theory items, their categories and subcategories, bookmarks and result histories.
 * createOpenHelper wraps a delegate that creates, drops and validates those tables and stamps a
 * schema hash into room_master_table, then hands that callback to the configured SQLite helper
 * factory. Each open stores the connection in mDatabase, starts the invalidation tracker and
 * notifies registered callbacks. clearAllTables empties every table inside one transaction before
 * checkpointing and vacuuming, and getQuizDao builds one QuizDao_Impl on first use and returns it
 * afterwards.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookmark.db.AppDao;
import app.bookmark.db.QuizDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of SingleLineDatabase. The same thirteen table names are spelled out
 * separately in the drop, create, validate, tracker and clear steps, so a table added or renamed
 * in one of them has to be changed in all five.
 */
public final class SingleLineDatabase_Impl extends SingleLineDatabase {
  /**
   * Cached DAO, created lazily by getQuizDao; volatile so that a thread reading it outside the
   * lock sees a fully published object once another thread has assigned it.
   */
  public volatile QuizDao_Impl dao;

  /**
   * Builds the helper that opens the database file and returns it to the base class, which owns it
   * from then on.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number 8 is the schema version; a file at a lower version is upgraded through migrations
    // from the configuration, and with none available and destructive fallback allowed,
    // dropAllTables and createAllTables rebuild the schema instead.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `single_line`");
        _db.execSQL("DROP TABLE IF EXISTS `single_line_category`");
        _db.execSQL("DROP TABLE IF EXISTS `single_line_subcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_subCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_result_history`");
        _db.execSQL("DROP TABLE IF EXISTS `table_questions`");
        _db.execSQL("DROP TABLE IF EXISTS `single_line_bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `theory`");
        _db.execSQL("DROP TABLE IF EXISTS `theory_category`");
        _db.execSQL("DROP TABLE IF EXISTS `theory_subcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_history`");
        // mCallbacks is null when no callback was registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks have nothing to do on this event
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks have nothing to do on this event
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracker setup and callbacks, so anything they reach
        // through this database object already finds it in place.
        mDatabase = _db;
        // Installs tracking for the tables named in createInvalidationTracker, so observers learn
        // of writes to them.
        SingleLineDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User callbacks run last, after the connection is stored and tracking is in place.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        // After migrations, removes any FTS synchronisation triggers left in the file;
        // createInvalidationTracker lists no FTS shadow tables for this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, declared type, whether NOT NULL, position in the primary key (1
        // for id, 0 elsewhere) and default expression; these must agree with the CREATE statements
        // in createAllTables, or even a freshly created file would fail here.
        final HashMap<String, TableInfo.Column> _columnsSingleLine = new HashMap<String, TableInfo.Column>(5);
        _columnsSingleLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSingleLine.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        _columnsSingleLine.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsSingleLine.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0, null, 1));
        _columnsSingleLine.put("subcatid", new TableInfo.Column("subcatid", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets: the table is expected to carry neither.
        final HashSet _foreignKeysSingleLine = new HashSet<>(0);
        final HashSet _indicesSingleLine = new HashSet<>(0);
        final TableInfo _infoSingleLine = new TableInfo("single_line", _columnsSingleLine, _foreignKeysSingleLine, _indicesSingleLine);
        final TableInfo _existingSingleLine = TableInfo.read(_db, "single_line");
        // Any difference counts as a mismatch; for example an existing single_line whose catid
        // allowed NULL would fail here, because the expected column is NOT NULL.
        if (! _infoSingleLine.equals(_existingSingleLine)) {
          return new RoomOpenHelper.ValidationResult(false, "single_line(renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLine).\n"
                  + " Expected:\n" + _infoSingleLine + "\n"
                  + " Found:\n" + _existingSingleLine);
        }
        final HashMap<String, TableInfo.Column> _columnsSingleLineCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsSingleLineCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSingleLineCategory.put("catname", new TableInfo.Column("catname", "TEXT", false, 0, null, 1));
        _columnsSingleLineCategory.put("catdetail", new TableInfo.Column("catdetail", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSingleLineCategory = new HashSet<>(0);
        final HashSet _indicesSingleLineCategory = new HashSet<>(0);
        final TableInfo _infoSingleLineCategory = new TableInfo("single_line_category", _columnsSingleLineCategory, _foreignKeysSingleLineCategory, _indicesSingleLineCategory);
        final TableInfo _existingSingleLineCategory = TableInfo.read(_db, "single_line_category");
        if (! _infoSingleLineCategory.equals(_existingSingleLineCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "single_line_category(renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineCategory).\n"
                  + " Expected:\n" + _infoSingleLineCategory + "\n"
                  + " Found:\n" + _existingSingleLineCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSingleLineSubcategory = new HashMap<String, TableInfo.Column>(5);
        _columnsSingleLineSubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSingleLineSubcategory.put("subcatname", new TableInfo.Column("subcatname", "TEXT", false, 0, null, 1));
        _columnsSingleLineSubcategory.put("subcatdetail", new TableInfo.Column("subcatdetail", "TEXT", false, 0, null, 1));
        _columnsSingleLineSubcategory.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0, null, 1));
        _columnsSingleLineSubcategory.put("noQuestions", new TableInfo.Column("noQuestions", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSingleLineSubcategory = new HashSet<>(0);
        final HashSet _indicesSingleLineSubcategory = new HashSet<>(0);
        final TableInfo _infoSingleLineSubcategory = new TableInfo("single_line_subcategory", _columnsSingleLineSubcategory, _foreignKeysSingleLineSubcategory, _indicesSingleLineSubcategory);
        final TableInfo _existingSingleLineSubcategory = TableInfo.read(_db, "single_line_subcategory");
        if (! _infoSingleLineSubcategory.equals(_existingSingleLineSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "single_line_subcategory(renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineSubCategory).\n"
                  + " Expected:\n" + _infoSingleLineSubcategory + "\n"
                  + " Found:\n" + _existingSingleLineSubcategory);
        }
        // category is TEXT in tbl_category but INTEGER NOT NULL in tbl_subCategory, so the same
        // column name carries different kinds of value across these two tables.
        final HashMap<String, TableInfo.Column> _columnsTblCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsTblCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblCategory.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblCategory = new HashSet<>(0);
        final HashSet _indicesTblCategory = new HashSet<>(0);
        final TableInfo _infoTblCategory = new TableInfo("tbl_category", _columnsTblCategory, _foreignKeysTblCategory, _indicesTblCategory);
        final TableInfo _existingTblCategory = TableInfo.read(_db, "tbl_category");
        if (! _infoTblCategory.equals(_existingTblCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_category(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQCategory).\n"
                  + " Expected:\n" + _infoTblCategory + "\n"
                  + " Found:\n" + _existingTblCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTblSubCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTblSubCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblSubCategory.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        _columnsTblSubCategory.put("subCategory", new TableInfo.Column("subCategory", "TEXT", false, 0, null, 1));
        _columnsTblSubCategory.put("noQuestions", new TableInfo.Column("noQuestions", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblSubCategory = new HashSet<>(0);
        final HashSet _indicesTblSubCategory = new HashSet<>(0);
        final TableInfo _infoTblSubCategory = new TableInfo("tbl_subCategory", _columnsTblSubCategory, _foreignKeysTblSubCategory, _indicesTblSubCategory);
        final TableInfo _existingTblSubCategory = TableInfo.read(_db, "tbl_subCategory");
        if (! _infoTblSubCategory.equals(_existingTblSubCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_subCategory(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQSubCategory).\n"
                  + " Expected:\n" + _infoTblSubCategory + "\n"
                  + " Found:\n" + _existingTblSubCategory);
        }
        // Each bookmark row holds its own copy of the question text, five options, answer and
        // notes, together with category names as text and numeric cat and subCat ids, so one row
        // describes the whole question.
        final HashMap<String, TableInfo.Column> _columnsTblBookmark = new HashMap<String, TableInfo.Column>(15);
        _columnsTblBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblBookmark.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("optionsa", new TableInfo.Column("optionsa", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("optionsb", new TableInfo.Column("optionsb", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("optionsc", new TableInfo.Column("optionsc", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("optionsd", new TableInfo.Column("optionsd", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("optionse", new TableInfo.Column("optionse", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("trueAns", new TableInfo.Column("trueAns", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("subCategory", new TableInfo.Column("subCategory", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("cat", new TableInfo.Column("cat", "INTEGER", true, 0, null, 1));
        _columnsTblBookmark.put("subCat", new TableInfo.Column("subCat", "INTEGER", true, 0, null, 1));
        _columnsTblBookmark.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsTblBookmark.put("isImage", new TableInfo.Column("isImage", "INTEGER", true, 0, null, 1));
        _columnsTblBookmark.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTblBookmark = new HashSet<>(0);
        final HashSet _indicesTblBookmark = new HashSet<>(0);
        final TableInfo _infoTblBookmark = new TableInfo("tbl_bookmark", _columnsTblBookmark, _foreignKeysTblBookmark, _indicesTblBookmark);
        final TableInfo _existingTblBookmark = TableInfo.read(_db, "tbl_bookmark");
        if (! _infoTblBookmark.equals(_existingTblBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_bookmark(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQBookMark).\n"
                  + " Expected:\n" + _infoTblBookmark + "\n"
                  + " Found:\n" + _existingTblBookmark);
        }
        final HashMap<String, TableInfo.Column> _columnsTblResultHistory = new HashMap<String, TableInfo.Column>(15);
        _columnsTblResultHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblResultHistory.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, 1));
        // test_date is a nullable INTEGER with DEFAULT CURRENT_DATE; an insert that omits it gets
        // SQLite's current date as a YYYY-MM-DD string even though the column is declared INTEGER.
        _columnsTblResultHistory.put("test_date", new TableInfo.Column("test_date", "INTEGER", false, 0, "CURRENT_DATE", 1));
        _columnsTblResultHistory.put("attempted_question", new TableInfo.Column("attempted_question", "INTEGER", true, 0, null, 1));
        _columnsTblResultHistory.put("time_taken", new TableInfo.Column("time_taken", "TEXT", false, 0, null, 1));
        _columnsTblResultHistory.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0, null, 1));
        _columnsTblResultHistory.put("incorrect", new TableInfo.Column("incorrect", "INTEGER", true, 0, null, 1));
        _columnsTblResultHistory.put("skipped", new TableInfo.Column("skipped", "INTEGER", true, 0, null, 1));
        _columnsTblResultHistory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsTblResultHistory.put("chapter_no", new TableInfo.Column("chapter_no", "INTEGER", true, 0, null, 1));
        _columnsTblResultHistory.put("total_time", new TableInfo.Column("total_time", "TEXT", false, 0, null, 1));
        _columnsTblResultHistory.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsTblResultHistory.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
        _columnsTblResultHistory.put("subCatId", new TableInfo.Column("subCatId", "INTEGER", true, 0, null, 1));
        // topicId is nullable TEXT in this table but INTEGER NOT NULL in tbl_bookmark.
        _columnsTblResultHistory.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblResultHistory = new HashSet<>(0);
        final HashSet _indicesTblResultHistory = new HashSet<>(0);
        final TableInfo _infoTblResultHistory = new TableInfo("tbl_result_history", _columnsTblResultHistory, _foreignKeysTblResultHistory, _indicesTblResultHistory);
        final TableInfo _existingTblResultHistory = TableInfo.read(_db, "tbl_result_history");
        if (! _infoTblResultHistory.equals(_existingTblResultHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_result_history(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQHistory).\n"
                  + " Expected:\n" + _infoTblResultHistory + "\n"
                  + " Found:\n" + _existingTblResultHistory);
        }
        // table_questions keeps category and subCategory as numeric NOT NULL ids, unlike the text
        // names stored in tbl_bookmark, and isImage and topicText are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsTableQuestions = new HashMap<String, TableInfo.Column>(13);
        _columnsTableQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableQuestions.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("option_a", new TableInfo.Column("option_a", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("option_b", new TableInfo.Column("option_b", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("option_c", new TableInfo.Column("option_c", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("option_d", new TableInfo.Column("option_d", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("option_e", new TableInfo.Column("option_e", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        _columnsTableQuestions.put("subCategory", new TableInfo.Column("subCategory", "INTEGER", true, 0, null, 1));
        _columnsTableQuestions.put("right_answer", new TableInfo.Column("right_answer", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsTableQuestions.put("isImage", new TableInfo.Column("isImage", "INTEGER", true, 0, null, 1));
        _columnsTableQuestions.put("topicText", new TableInfo.Column("topicText", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTableQuestions = new HashSet<>(0);
        final HashSet _indicesTableQuestions = new HashSet<>(0);
        final TableInfo _infoTableQuestions = new TableInfo("table_questions", _columnsTableQuestions, _foreignKeysTableQuestions, _indicesTableQuestions);
        final TableInfo _existingTableQuestions = TableInfo.read(_db, "table_questions");
        if (! _infoTableQuestions.equals(_existingTableQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "table_questions(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQQuestions).\n"
                  + " Expected:\n" + _infoTableQuestions + "\n"
                  + " Found:\n" + _existingTableQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsSingleLineBookmark = new HashMap<String, TableInfo.Column>(7);
        _columnsSingleLineBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSingleLineBookmark.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
        _columnsSingleLineBookmark.put("subCatId", new TableInfo.Column("subCatId", "INTEGER", true, 0, null, 1));
        _columnsSingleLineBookmark.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsSingleLineBookmark.put("subCategory", new TableInfo.Column("subCategory", "TEXT", false, 0, null, 1));
        _columnsSingleLineBookmark.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsSingleLineBookmark.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSingleLineBookmark = new HashSet<>(0);
        final HashSet _indicesSingleLineBookmark = new HashSet<>(0);
        final TableInfo _infoSingleLineBookmark = new TableInfo("single_line_bookmark", _columnsSingleLineBookmark, _foreignKeysSingleLineBookmark, _indicesSingleLineBookmark);
        final TableInfo _existingSingleLineBookmark = TableInfo.read(_db, "single_line_bookmark");
        if (! _infoSingleLineBookmark.equals(_existingSingleLineBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "single_line_bookmark(renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineBookMark).\n"
                  + " Expected:\n" + _infoSingleLineBookmark + "\n"
                  + " Found:\n" + _existingSingleLineBookmark);
        }
        // theory has the same columns as single_line, as theory_category and theory_subcategory
        // match the single-line category tables, yet each is compared separately under its own
        // name.
        final HashMap<String, TableInfo.Column> _columnsTheory = new HashMap<String, TableInfo.Column>(5);
        _columnsTheory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTheory.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        _columnsTheory.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsTheory.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0, null, 1));
        _columnsTheory.put("subcatid", new TableInfo.Column("subcatid", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTheory = new HashSet<>(0);
        final HashSet _indicesTheory = new HashSet<>(0);
        final TableInfo _infoTheory = new TableInfo("theory", _columnsTheory, _foreignKeysTheory, _indicesTheory);
        final TableInfo _existingTheory = TableInfo.read(_db, "theory");
        if (! _infoTheory.equals(_existingTheory)) {
          return new RoomOpenHelper.ValidationResult(false, "theory(renralio.edumagzine.com.ActivePassiveMCQ.database.Theory).\n"
                  + " Expected:\n" + _infoTheory + "\n"
                  + " Found:\n" + _existingTheory);
        }
        final HashMap<String, TableInfo.Column> _columnsTheoryCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsTheoryCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTheoryCategory.put("catname", new TableInfo.Column("catname", "TEXT", false, 0, null, 1));
        _columnsTheoryCategory.put("catdetail", new TableInfo.Column("catdetail", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTheoryCategory = new HashSet<>(0);
        final HashSet _indicesTheoryCategory = new HashSet<>(0);
        final TableInfo _infoTheoryCategory = new TableInfo("theory_category", _columnsTheoryCategory, _foreignKeysTheoryCategory, _indicesTheoryCategory);
        final TableInfo _existingTheoryCategory = TableInfo.read(_db, "theory_category");
        if (! _infoTheoryCategory.equals(_existingTheoryCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "theory_category(renralio.edumagzine.com.ActivePassiveMCQ.database.TheoryCategory).\n"
                  + " Expected:\n" + _infoTheoryCategory + "\n"
                  + " Found:\n" + _existingTheoryCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTheorySubcategory = new HashMap<String, TableInfo.Column>(5);
        _columnsTheorySubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTheorySubcategory.put("subcatname", new TableInfo.Column("subcatname", "TEXT", false, 0, null, 1));
        _columnsTheorySubcategory.put("subcatdetail", new TableInfo.Column("subcatdetail", "TEXT", false, 0, null, 1));
        _columnsTheorySubcategory.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0, null, 1));
        _columnsTheorySubcategory.put("noQuestions", new TableInfo.Column("noQuestions", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTheorySubcategory = new HashSet<>(0);
        final HashSet _indicesTheorySubcategory = new HashSet<>(0);
        final TableInfo _infoTheorySubcategory = new TableInfo("theory_subcategory", _columnsTheorySubcategory, _foreignKeysTheorySubcategory, _indicesTheorySubcategory);
        final TableInfo _existingTheorySubcategory = TableInfo.read(_db, "theory_subcategory");
        if (! _infoTheorySubcategory.equals(_existingTheorySubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "theory_subcategory(renralio.edumagzine.com.ActivePassiveMCQ.database.TheorySubCategory).\n"
                  + " Expected:\n" + _infoTheorySubcategory + "\n"
                  + " Found:\n" + _existingTheorySubcategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTblHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsTblHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblHistory.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
        _columnsTblHistory.put("subCatId", new TableInfo.Column("subCatId", "INTEGER", true, 0, null, 1));
        _columnsTblHistory.put("question", new TableInfo.Column("question", "INTEGER", true, 0, null, 1));
        // isRight is NOT NULL with default "0", matching DEFAULT 0 in createAllTables; an insert
        // giving only catId 3, subCatId 5 and question 12 stores isRight as 0.
        _columnsTblHistory.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, "0", 1));
        final HashSet _foreignKeysTblHistory = new HashSet<>(0);
        final HashSet _indicesTblHistory = new HashSet<>(0);
        final TableInfo _infoTblHistory = new TableInfo("tbl_history", _columnsTblHistory, _foreignKeysTblHistory, _indicesTblHistory);
        final TableInfo _existingTblHistory = TableInfo.read(_db, "tbl_history");
        if (! _infoTblHistory.equals(_existingTblHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_history(renralio.edumagzine.com.ActivePassiveMCQ.database.History).\n"
                  + " Expected:\n" + _infoTblHistory + "\n"
                  + " Found:\n" + _existingTblHistory);
        }
        // Reached only when all thirteen tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT ids are not reused: SQLite keeps the highest id per table in
        // sqlite_sequence, so after rows with ids up to 40 are deleted the next insert still gets
        // 41.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `single_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questions` TEXT, `answer` TEXT, `catid` INTEGER NOT NULL, `subcatid` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `single_line_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catname` TEXT, `catdetail` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `single_line_subcategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subcatname` TEXT, `subcatdetail` TEXT, `catid` INTEGER NOT NULL, `noQuestions` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_subCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` INTEGER NOT NULL, `subCategory` TEXT, `noQuestions` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `optionsa` TEXT, `optionsb` TEXT, `optionsc` TEXT, `optionsd` TEXT, `optionse` TEXT, `trueAns` TEXT, `category` TEXT, `subCategory` TEXT, `cat` INTEGER NOT NULL, `subCat` INTEGER NOT NULL, `notes` TEXT, `isImage` INTEGER NOT NULL, `topicId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_result_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapter_name` TEXT, `test_date` INTEGER DEFAULT CURRENT_DATE, `attempted_question` INTEGER NOT NULL, `time_taken` TEXT, `correct` INTEGER NOT NULL, `incorrect` INTEGER NOT NULL, `skipped` INTEGER NOT NULL, `status` INTEGER NOT NULL, `chapter_no` INTEGER NOT NULL, `total_time` TEXT, `category` TEXT, `catId` INTEGER NOT NULL, `subCatId` INTEGER NOT NULL, `topicId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `option_a` TEXT, `option_b` TEXT, `option_c` TEXT, `option_d` TEXT, `option_e` TEXT, `category` INTEGER NOT NULL, `subCategory` INTEGER NOT NULL, `right_answer` TEXT, `notes` TEXT, `isImage` INTEGER NOT NULL, `topicText` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `single_line_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `subCatId` INTEGER NOT NULL, `category` TEXT, `subCategory` TEXT, `question` TEXT, `answer` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questions` TEXT, `answer` TEXT, `catid` INTEGER NOT NULL, `subcatid` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theory_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catname` TEXT, `catdetail` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theory_subcategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subcatname` TEXT, `subcatdetail` TEXT, `catid` INTEGER NOT NULL, `noQuestions` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `subCatId` INTEGER NOT NULL, `question` INTEGER NOT NULL, `isRight` INTEGER NOT NULL DEFAULT 0)");
        // room_master_table holds one row, id 42, recording the identity hash; INSERT OR REPLACE
        // overwrites that row rather than adding another. The stored value equals the identity
        // hash given to RoomOpenHelper below, and a file whose stored hash differs is refused on
        // open as a schema change without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa8700b44c90f1f65a3b4b3ea7bef7b6')");
      }
    }, "fa8700b44c90f1f65a3b4b3ea7bef7b6", "deaf4e29eb8b51b3f921ba89b074f754");
    // Settings come from the configuration; the context is required, while the name is passed
    // through as is, and a null name gives an in-memory database.
    final Context context = configuration.context;
    final String name = configuration.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback carries the delegate above, so creation, upgrade, validation and open all pass
    // through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The configured factory decides which SQLite implementation backs the returned helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "single_line","single_line_category","single_line_subcategory","tbl_category","tbl_subCategory","tbl_bookmark","tbl_result_history","table_questions","single_line_bookmark","theory","theory_category","theory_subcategory","tbl_history");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // since the deletes and VACUUM below can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the thirteen deletes all-or-nothing: if any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      // Plain DELETE leaves sqlite_sequence untouched, so ids continue from their old maximum
      // after clearing.
      _db.execSQL("DELETE FROM `single_line`");
      _db.execSQL("DELETE FROM `single_line_category`");
      _db.execSQL("DELETE FROM `single_line_subcategory`");
      _db.execSQL("DELETE FROM `tbl_category`");
      _db.execSQL("DELETE FROM `tbl_subCategory`");
      _db.execSQL("DELETE FROM `tbl_bookmark`");
      _db.execSQL("DELETE FROM `tbl_result_history`");
      _db.execSQL("DELETE FROM `table_questions`");
      _db.execSQL("DELETE FROM `single_line_bookmark`");
      _db.execSQL("DELETE FROM `theory`");
      _db.execSQL("DELETE FROM `theory_category`");
      _db.execSQL("DELETE FROM `theory_subcategory`");
      _db.execSQL("DELETE FROM `tbl_history`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed even when a delete throws; the checkpoint and
      // vacuum still run before the exception propagates.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file; the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when the caller already held one, the nested
      // endTransaction leaves it open and the vacuum is skipped, otherwise it rebuilds the file to
      // release the emptied space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final AppDao getQuizDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new QuizDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
