/*
 * Runs one prepared Room statement on the database of a QuizDao_Impl and turns every result row
 * into a Category, copying the id, catname and catdetail columns. The statement is released only
 * in finalize, not at the end of call. This lets call run again with the same bound statement
 * until the object is collected.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryListCall implements Callable<List<Category>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDao_Impl dao;

  public CategoryListCall(final QuizDao_Impl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<Category> call() {
    final Cursor _cursor = this.dao.database.query(this._statement);
    try {
      // Each lookup throws if its column is absent from the result, so a schema mismatch fails
      // before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
      final int _cursorIndexOfCatDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "catdetail");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _item.catName = null;
        } else {
          _item.catName = _cursor.getString(_cursorIndexOfCatName);
        }
        if (_cursor.isNull(_cursorIndexOfCatDetail)) {
          _item.catDetail = null;
        } else {
          _item.catDetail = _cursor.getString(_cursorIndexOfCatDetail);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor whether mapping finished or threw.
      _cursor.close();
    }
  }
}
