package app.bookmark.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps category rows with catname and catdetail columns to Category objects.
 */
public final class CategoryListCall implements Callable<List<Category>> {
  public final g1.w_2 _statement;

  public final QuizDao_Impl dao;

  public CategoryListCall(final QuizDao_Impl dao, final g1.w_2 _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  /**
   * Statement is released only when this callable is collected.
   */
  @Override
  public final void finalize() {
    _statement.o();
  }

  @Override
  public final List<Category> call() {
    // Cursor is closed in finally on every path.
    final Cursor _cursor = this.dao.__db.k(this._statement);
    try {
      // Lookup is by lowercase names catname and catdetail, which must match the query's columns.
      final int _cursorIndexOfId = i1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCatName = i1.b_2.a(_cursor, "catname");
      final int _cursorIndexOfCatDetail = i1.b_2.a(_cursor, "catdetail");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // NULL text columns become null fields.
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
      _cursor.close();
    }
  }
}
