package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import androidx.fragment.app.o;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import g1.l_2;
import g1.u_2;
import g1.v_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bookmark.db.QuizDao2;
import app.bookmark.db.QuizDaoImpl;

/**
 * Generated database implementation for three tables. It builds the open helper, checks the
 * on-disk schema against the expected columns, and hands out one shared QuizDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkSheetDatabase_Impl extends WorkSheetDatabase {
// Volatile so a thread that reads this field without the lock in getWorkSheetDao sees a fully
// built instance.
public volatile QuizDaoImpl _workSheetDao;

@Override
public final SupportSQLiteOpenHelper e(final g1.d_2 config) {
// The 2 passed here is the schema version this callback creates and validates.
final v_2 _openCallback = new v_2(config, new v_2.a_2(2) {
@Override
public final void a(final SupportSQLiteDatabase _db) {
_db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)");
_db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_subCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` INTEGER NOT NULL, `subCategory` TEXT, `noQuestions` INTEGER NOT NULL)");
_db.execSQL("CREATE TABLE IF NOT EXISTS `table_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `option_a` TEXT, `option_b` TEXT, `option_c` TEXT, `option_d` TEXT, `option_e` TEXT, `category` INTEGER NOT NULL, `subCategory` INTEGER NOT NULL, `right_answer` TEXT, `notes` TEXT, `isImage` INTEGER NOT NULL, `topicText` INTEGER NOT NULL)");
_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// This hash must stay identical to the first string passed to v_2 at the end of this constructor.
// Using the fixed row id 42 with INSERT OR REPLACE keeps exactly one row in the table.
_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cdcc4bac808ad5c7143c9b0d96090b8')");
}

@Override
public final void b(final SupportSQLiteDatabase _db) {
// Only the three entity tables are dropped. room_master_table is kept, and its row is overwritten
// when the tables are created again.
_db.execSQL("DROP TABLE IF EXISTS `tbl_category`");
_db.execSQL("DROP TABLE IF EXISTS `tbl_subCategory`");
_db.execSQL("DROP TABLE IF EXISTS `table_questions`");
final List<u_2.b_2> _callbacks = WorkSheetDatabase_Impl.this.g;
if (_callbacks != null) {
for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
WorkSheetDatabase_Impl.this.g.get(_i).getClass();
}
}
}

@Override
public final void c() {
final List<u_2.b_2> _callbacks = WorkSheetDatabase_Impl.this.g;
if (_callbacks != null) {
for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
WorkSheetDatabase_Impl.this.g.get(_i).getClass();
}
}
}

@Override
public final void d(final SupportSQLiteDatabase _db) {
// The database is stored before j and the callbacks run, so both of them already see the open
// connection.
WorkSheetDatabase_Impl.this.a = _db;
WorkSheetDatabase_Impl.this.j(_db);
final List<u_2.b_2> _callbacks = WorkSheetDatabase_Impl.this.g;
if (_callbacks != null) {
for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
WorkSheetDatabase_Impl.this.g.get(_i).a(_db);
}
}
}

@Override
public final void e() {
}

@Override
public final void f(final SupportSQLiteDatabase _db) {
i1.c_2.a(_db);
}

@Override
public final v_2.b_2 g(
final SupportSQLiteDatabase _db) {
final HashMap<String, i1.d_2.a_2> _columnsTblCategory = new HashMap<String, i1.d_2.a_2>(2);
_columnsTblCategory.put("id", new i1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
// The helper receives the column map together with the last column, and its result is used as the
// foreign key set for this table.
final HashSet _foreignKeysTblCategory = b0.d_2.b(_columnsTblCategory, "category", new i1.d_2.a_2(0, 1, "category", "TEXT", null, false), 0);
final HashSet _indicesTblCategory = new HashSet<>(0);
final i1.d_2 _infoTblCategory = new i1.d_2("tbl_category", _columnsTblCategory, _foreignKeysTblCategory, _indicesTblCategory);
final i1.d_2 _existingTblCategory = i1.d_2.a(_db, "tbl_category");
// The check stops at the first table that differs. The expected and found descriptions go into the
// message, and false marks the schema as invalid.
if (!_infoTblCategory.equals(_existingTblCategory)) {
return new v_2.b_2(o.b("tbl_category(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQCategory).\n Expected:\n",
_infoTblCategory, "\n Found:\n", _existingTblCategory), false);
}
final HashMap<String, i1.d_2.a_2> _columnsTblSubCategory = new HashMap<String, i1.d_2.a_2>(4);
_columnsTblSubCategory.put("id", new i1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
_columnsTblSubCategory.put("category", new i1.d_2.a_2(0, 1, "category", "INTEGER", null, true));
_columnsTblSubCategory.put("subCategory", new i1.d_2.a_2(0, 1, "subCategory", "TEXT", null, false));
final HashSet _foreignKeysTblSubCategory = b0.d_2.b(_columnsTblSubCategory, "noQuestions", new i1.d_2.a_2(0, 1, "noQuestions", "INTEGER", null, true), 0);
final HashSet _indicesTblSubCategory = new HashSet<>(0);
final i1.d_2 _infoTblSubCategory = new i1.d_2("tbl_subCategory", _columnsTblSubCategory, _foreignKeysTblSubCategory, _indicesTblSubCategory);
final i1.d_2 _existingTblSubCategory = i1.d_2.a(_db, "tbl_subCategory");
if (!_infoTblSubCategory.equals(_existingTblSubCategory)) {
return new v_2.b_2(o.b("tbl_subCategory(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQSubCategory).\n Expected:\n",
_infoTblSubCategory, "\n Found:\n", _existingTblSubCategory), false);
}
final HashMap<String, i1.d_2.a_2> _columnsTableQuestions = new HashMap<String, i1.d_2.a_2>(13);
_columnsTableQuestions.put("id", new i1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
_columnsTableQuestions.put("question", new i1.d_2.a_2(0, 1, "question", "TEXT", null, false));
_columnsTableQuestions.put("option_a", new i1.d_2.a_2(0, 1, "option_a", "TEXT", null, false));
_columnsTableQuestions.put("option_b", new i1.d_2.a_2(0, 1, "option_b", "TEXT", null, false));
_columnsTableQuestions.put("option_c", new i1.d_2.a_2(0, 1, "option_c", "TEXT", null, false));
_columnsTableQuestions.put("option_d", new i1.d_2.a_2(0, 1, "option_d", "TEXT", null, false));
_columnsTableQuestions.put("option_e", new i1.d_2.a_2(0, 1, "option_e", "TEXT", null, false));
_columnsTableQuestions.put("category", new i1.d_2.a_2(0, 1, "category", "INTEGER", null, true));
_columnsTableQuestions.put("subCategory", new i1.d_2.a_2(0, 1, "subCategory", "INTEGER", null, true));
_columnsTableQuestions.put("right_answer", new i1.d_2.a_2(0, 1, "right_answer", "TEXT", null, false));
_columnsTableQuestions.put("notes", new i1.d_2.a_2(0, 1, "notes", "TEXT", null, false));
_columnsTableQuestions.put("isImage", new i1.d_2.a_2(0, 1, "isImage", "INTEGER", null, true));
final HashSet _foreignKeysTableQuestions = b0.d_2.b(_columnsTableQuestions, "topicText", new i1.d_2.a_2(0, 1, "topicText", "INTEGER", null, true), 0);
final HashSet _indicesTableQuestions = new HashSet<>(0);
final i1.d_2 _infoTableQuestions = new i1.d_2("table_questions", _columnsTableQuestions, _foreignKeysTableQuestions, _indicesTableQuestions);
final i1.d_2 _existingTableQuestions = i1.d_2.a(_db, "table_questions");
if (!_infoTableQuestions.equals(_existingTableQuestions)) {
return new v_2.b_2(o.b("table_questions(renralio.edumagzine.com.ActivePassiveMCQ.database.MCQQuestions).\n Expected:\n",
_infoTableQuestions, "\n Found:\n", _existingTableQuestions), false);
}
// This is reached only when all three tables match their expected column definitions.
return new v_2.b_2(null, true);
}
}, "7cdcc4bac808ad5c7143c9b0d96090b8", "51bc0d1b81f261d7ee4d6340db63137c");
final Context context = config.b;
final String name = config.c;
// A null context is rejected here, before any SQLite configuration is built from it.
if (context == null) {
throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
}
final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false);
final SupportSQLiteOpenHelper _helper = config.a.create(_sqliteConfig);
return _helper;
}

@Override
public final l_2 d() {
final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
// All three tables are tracked, and there are no shadow tables or views.
return new l_2(this, _shadowTablesMap, _viewTables, "tbl_category","tbl_subCategory","table_questions");
}

@Override
public final Map<Class<?>, List<Class<?>>> h() {
final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
// QuizDao2 maps to an empty list, so no type converters are registered for it.
_typeConvertersMap.put(QuizDao2.class, Collections.emptyList());
return _typeConvertersMap;
}

@Override
public final Set<Class<? extends h1.a_2>> g() {
final HashSet<Class<? extends h1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends h1.a_2>>();
return _autoMigrationSpecsSet;
}

@Override
public final List<h1.b_2> f() {
// There are no auto-migrations, so version changes depend on whatever migrations are configured
// elsewhere.
final List<h1.b_2> _autoMigrations = Arrays.asList(new h1.b_2[0]);
return _autoMigrations;
}

@Override
public final QuizDao2 getWorkSheetDao() {
// This is double-checked locking. The unlocked read covers the common case, and the second check
// inside the lock ensures only one QuizDaoImpl is ever created.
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
