/*
 * Runs the statement that QuizDaoImpl.getSubCategories binds to one category id, through that
 * dao's __db. Each row becomes a SubCategory with its id, subCategory text and noQuestions count.
 * The statement is not released after a run, since createLiveData may call this again when
 * tbl_subCategory changes; finalize releases it.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubCategoryCountCall implements Callable<List<SubCategory>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDaoImpl dao;

  public SubCategoryCountCall(final QuizDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<SubCategory> call() {
    final Cursor _cursor = this.dao.__db.query(this._statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // All four columns, category included, must be present or the lookup throws before any row
      // is read.
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfNoQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "noQuestions");
      final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubCategory _item;
        _item = new SubCategory();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _cursor.getInt(_cursorIndexOfCategory);
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _item.subCategory = null;
        } else {
          _item.subCategory = _cursor.getString(_cursorIndexOfSubCategory);
        }
        // noQuestions is read as an int straight from the row.
        _item.noQuestions = _cursor.getInt(_cursorIndexOfNoQuestions);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
