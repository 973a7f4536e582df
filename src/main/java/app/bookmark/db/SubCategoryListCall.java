/*
 * Runs a prepared statement on the database of a QuizDao_Impl and builds a SubcategorySummary per
 * row. Each summary takes the id, puts subcatname into label and puts noQuestions into
 * questionCount. The statement is released in finalize, leaving it bound for repeated calls.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubCategoryListCall implements Callable<List<SubcategorySummary>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDao_Impl dao;

  public SubCategoryListCall(final QuizDao_Impl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<SubcategorySummary> call() {
    final Cursor _cursor = this.dao.database.query(this._statement);
    try {
      // Five columns are resolved up front: id, subcatname, subcatdetail, catid and noQuestions;
      // any one missing makes its lookup throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubcatname = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatname");
      final int _cursorIndexOfSubcatdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatdetail");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfNoQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "noQuestions");
      final List<SubcategorySummary> _result = new ArrayList<SubcategorySummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubcategorySummary _item;
        _item = new SubcategorySummary();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // A NULL subcatname leaves label null rather than a string.
        if (_cursor.isNull(_cursorIndexOfSubcatname)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfSubcatname);
        }
        if (!_cursor.isNull(_cursorIndexOfSubcatdetail)) {
          _cursor.getString(_cursorIndexOfSubcatdetail);
        }
        _cursor.getInt(_cursorIndexOfCatid);
        // questionCount takes the noQuestions value as an int.
        _item.questionCount = _cursor.getInt(_cursorIndexOfNoQuestions);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor does not outlive a failed mapping.
      _cursor.close();
    }
  }
}
