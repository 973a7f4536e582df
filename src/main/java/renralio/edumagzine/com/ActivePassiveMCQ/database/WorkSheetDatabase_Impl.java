/*
 * Defines the SQLite database that holds quiz categories, subcategories and questions, with Room
 * managing it. createOpenHelper supplies a RoomOpenHelper delegate. The delegate creates the three
 * tables in a fresh file and drops them when Room rebuilds the file. On each open it compares the
 * live schema with the expected column definitions before the database is used. The invalidation
 * tracker watches the same three tables so that observers learn of writes. clearAllTables empties
 * those tables in one transaction, and getWorkSheetDao lazily builds one DAO that all callers
 * share.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import app.bookmark.db.QuizDao2;
import app.bookmark.db.QuizDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkSheetDatabase_Impl extends WorkSheetDatabase {
// Caches the DAO. The field is volatile so that the unlocked first check in getWorkSheetDao sees
// an instance that another thread fully built inside the synchronized block.
public volatile QuizDaoImpl _workSheetDao;

@Override
public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
// Room compares version 2 with the file's user version to choose between creating the file,
// migrating it or just opening it. The two strings after the delegate are the identity hash, which
// is checked against room_master_table, and the legacy hash.
final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
@Override
public final void createAllTables(final SupportSQLiteDatabase _db) {
// Each column's type, NOT NULL flag and primary key must match the TableInfo built in
// onValidateSchema, or every later open fails validation.
_db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)");
_db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_subCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` INTEGER NOT NULL, `subCategory` TEXT, `noQuestions` INTEGER NOT NULL)");
_db.execSQL("CREATE TABLE IF NOT EXISTS `table_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `option_a` TEXT, `option_b` TEXT, `option_c` TEXT, `option_d` TEXT, `option_e` TEXT, `category` INTEGER NOT NULL, `subCategory` INTEGER NOT NULL, `right_answer` TEXT, `notes` TEXT, `isImage` INTEGER NOT NULL, `topicText` INTEGER NOT NULL)");
_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// This hash must stay identical to the first string passed to RoomOpenHelper at the end of this constructor.
// Using the fixed row id 42 with INSERT OR REPLACE keeps exactly one row in the table.
_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cdcc4bac808ad5c7143c9b0d96090b8')");
}

@Override
public final void dropAllTables(final SupportSQLiteDatabase _db) {
// Only the three entity tables are dropped. room_master_table stays, and createAllTables replaces
// its single row.
_db.execSQL("DROP TABLE IF EXISTS `tbl_category`");
_db.execSQL("DROP TABLE IF EXISTS `tbl_subCategory`");
_db.execSQL("DROP TABLE IF EXISTS `table_questions`");
final List<RoomDatabase.Callback> _callbacks = WorkSheetDatabase_Impl.this.mCallbacks;
if (_callbacks != null) {
for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
WorkSheetDatabase_Impl.this.mCallbacks.get(_i).getClass();
}
}
}

@Override
public final void onCreate(SupportSQLiteDatabase _db) {
final List<RoomDatabase.Callback> _callbacks = WorkSheetDatabase_Impl.this.mCallbacks;
if (_callbacks != null) {
for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
WorkSheetDatabase_Impl.this.mCallbacks.get(_i).getClass();
}
}
}

@Override
public final void onOpen(final SupportSQLiteDatabase _db) {
// The database is stored before internalInitInvalidationTracker and the callbacks run, so both of them already see the open
// connection.
WorkSheetDatabase_Impl.this.mDatabase = _db;
// Sets up invalidation tracking on this connection before any callback can issue queries.
WorkSheetDatabase_Impl.this.internalInitInvalidationTracker(_db);
final List<RoomDatabase.Callback> _callbacks = WorkSheetDatabase_Impl.this.mCallbacks;
if (_callbacks != null) {
for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
WorkSheetDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
}
}
}

@Override
public final void onPreMigrate(SupportSQLiteDatabase _db) {
}

@Override
public final void onPostMigrate(final SupportSQLiteDatabase _db) {
// Runs once migrations have finished and clears any FTS sync triggers left in the file.
DBUtil.dropFtsSyncTriggers(_db);
}

@Override
public final RoomOpenHelper.ValidationResult onValidateSchema(
final SupportSQLiteDatabase _db) {
final HashMap<String, TableInfo.Column> _columnsTblCategory = new HashMap<String, TableInfo.Column>(2);
// The arguments are name, declared type, notNull, position in the primary key, default value and
// created-from flag. Position 1 makes id the only key column, and 0 marks a non-key column.
_columnsTblCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
_columnsTblCategory.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysTblCategory = new HashSet<>(0);
final HashSet _indicesTblCategory = new HashSet<>(0);
final TableInfo _infoTblCategory = new TableInfo("tbl_category", _columnsTblCategory, _foreignKeysTblCategory, _indicesTblCategory);
// Reads the live table's definition. TableInfo equality compares columns, foreign keys and
// indices, so a different type, a changed nullability or an extra column all fail the check.
final TableInfo _existingTblCategory = TableInfo.read(_db, "tbl_category");
if (!_infoTblCategory.equals(_existingTblCategory)) {
// An invalid result makes Room fail the open with this Expected/Found text rather than use a
// mismatched file. The check stops at the first table that differs.
return new RoomOpenHelper.ValidationResult(false, "tbl_category(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQCategory).\n Expected:\n"
+ _infoTblCategory + "\n Found:\n" + _existingTblCategory);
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
if (!_infoTblSubCategory.equals(_existingTblSubCategory)) {
return new RoomOpenHelper.ValidationResult(false, "tbl_subCategory(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQSubCategory).\n Expected:\n"
+ _infoTblSubCategory + "\n Found:\n" + _existingTblSubCategory);
}
// The thirteen entries mirror the CREATE statement. For example, isImage and topicText are INTEGER
// NOT NULL and so get notNull true, while option_e is nullable TEXT and gets false.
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
if (!_infoTableQuestions.equals(_existingTableQuestions)) {
return new RoomOpenHelper.ValidationResult(false, "table_questions(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQQuestions).\n Expected:\n"
+ _infoTableQuestions + "\n Found:\n" + _existingTableQuestions);
}
// Reached only when all three tables match.
return new RoomOpenHelper.ValidationResult(true, null);
}
}, "7cdcc4bac808ad5c7143c9b0d96090b8", "51bc0d1b81f261d7ee4d6340db63137c");
final Context context = config.context;
final String name = config.name;
// A null name is still accepted here. SupportSQLiteOpenHelper treats a null name as an in-memory
// database.
if (context == null) {
throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
}
final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
// The factory from the configuration picks the helper implementation. The delegate above runs only
// when that helper actually opens the database.
final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
return _helper;
}

@Override
public final InvalidationTracker createInvalidationTracker() {
final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
// No shadow tables or views are declared, so only writes to these three tables notify observers.
return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_category","tbl_subCategory","table_questions");
}

@Override
public void clearAllTables() {
// Throws on the main thread, because the deletes, the checkpoint and VACUUM below all block.
super.assertNotMainThread();
final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
try {
// The three deletes commit together or not at all. Clearing the tables one by one outside a
// transaction could leave questions whose categories are already gone.
super.beginTransaction();
_db.execSQL("DELETE FROM `tbl_category`");
_db.execSQL("DELETE FROM `tbl_subCategory`");
_db.execSQL("DELETE FROM `table_questions`");
super.setTransactionSuccessful();
} finally {
super.endTransaction();
// Runs after the transaction ends. A full WAL checkpoint copies committed pages into the main file
// so that VACUUM can shrink it. The cursor is closed at once because only the side effect is
// needed.
_db.query("PRAGMA wal_checkpoint(FULL)").close();
// VACUUM fails inside a transaction, so it is skipped when an outer transaction is still open on
// this connection, for example when the caller wrapped clearAllTables in runInTransaction.
if (!_db.inTransaction()) {
_db.execSQL("VACUUM");
}
}
}

@Override
public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
// QuizDao2 maps to an empty list, so no type converters have to be registered on the builder for
// it.
_typeConvertersMap.put(QuizDao2.class, Collections.emptyList());
return _typeConvertersMap;
}

@Override
public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
// No auto-migration specs are declared, so the builder needs none.
final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
return _autoMigrationSpecsSet;
}

@Override
public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
// The list is empty, so any version change depends on migrations added through the database
// builder.
final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
return _autoMigrations;
}

@Override
public final QuizDao2 getWorkSheetDao() {
// Double-checked locking. The fast path skips the lock once the DAO exists, and the check inside
// the lock stops two racing threads from each building their own instance.
if (_workSheetDao != null) {
return _workSheetDao;
} else {
synchronized(this) {
if(_workSheetDao == null) {
_workSheetDao = new QuizDaoImpl(this);
}
return _workSheetDao;
}
}
}
}
