/*
 * Maps each row of a prepared statement, run through the database field of a QuizDao_Impl, to a
 * CategoryItem with its id and category text, or null when that column is SQL NULL. Releasing the
 * statement in finalize rather than after call keeps it usable for repeated runs.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryNameListCall implements Callable<List<CategoryItem>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDao_Impl dao;

  public CategoryNameListCall(final QuizDao_Impl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<CategoryItem> call() {
    final Cursor _cursor = this.dao.database.query(this._statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Presized to the row count, so adding every row does not grow the list.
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
      // Runs even when a row fails to map, so the cursor is not left open.
      _cursor.close();
    }
  }
}
