/*
 * Runs a prepared Room statement on the database held by a QuizDaoImpl and maps each row to a
 * CategoryItem holding its id and category text. QuizDaoImpl.getCategories passes it to
 * createLiveData together with tbl_category. The statement stays bound until finalize releases it,
 * which lets call run again for later refreshes.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryNameCall implements Callable<List<CategoryItem>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDaoImpl dao;

  public CategoryNameCall(final QuizDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<CategoryItem> call() {
    final Cursor _cursor = this.dao.__db.query(this._statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Both columns must exist in the result, or the lookup throws before any row is read.
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryItem _item;
        _item = new CategoryItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
