/*
 * Implements the three read queries of QuizDao2 over a Room database. Each method acquires a
 * statement, binds its ids and wraps the statement in a callable that maps the rows.
 */
package app.bookmark.db;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import renralio.edumagzine.com.ActivePassiveMCQ.database.WorkSheetDatabase;

/**
 * Builds bound statements and hands them to createLiveData with the table names the result depends on.
 */
public final class QuizDaoImpl implements QuizDao2 {
  /**
   * Shared with the callables, which run their queries through this field.
   */
  public final RoomDatabase __db;

  public QuizDaoImpl(final WorkSheetDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData getCategories() {
    final String _sql = "SELECT * FROM tbl_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing tbl_category makes the LiveData re-run the query after that table changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_category"}, new CategoryNameCall(this, _statement));
  }

  @Override
  public LiveData getSubCategories(final int category_id) {
    final String _sql = "SELECT * FROM tbl_subCategory WHERE category =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room binding indexes start at 1, matching the single placeholder.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_subCategory"}, new SubCategoryCountCall(this, _statement));
  }

  @Override
  public LiveData getQuestions(final int category_id, final int subCategory_id) {
    final String _sql = "SELECT * FROM table_questions WHERE category =? and subCategory =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    // Index 2 binds the second placeholder, so the argument order must match the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, subCategory_id);
    // Only table_questions is observed, so changes to other tables do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"table_questions"}, new QuestionBySubCategoryCall(this, _statement));
  }
}
