/*
 * Runs a prepared statement through the database of a QuizDao_Impl and turns each row into a
 * Question2. Each Question2 keeps both the numeric catId and subCatId and the text category and
 * subCategory columns. The question column feeds questionText, and answer and the other text
 * fields keep SQL NULL as null. The statement is released in finalize, so repeated calls reuse the
 * same bindings.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuestionListCall implements Callable<List<Question2>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDao_Impl dao;

  public QuestionListCall(final QuizDao_Impl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<Question2> call() {
    final Cursor _cursor = this.dao.database.query(this._statement);
    try {
      // All seven columns must exist in the result; any missing name makes its lookup throw before
      // the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final List<Question2> _result = new ArrayList<Question2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question2 _item;
        _item = new Question2();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // The numeric ids are read directly as ints; only the text columns below are checked for
        // NULL.
        _item.catId = _cursor.getInt(_cursorIndexOfCatId);
        _item.subCatId = _cursor.getInt(_cursorIndexOfSubCatId);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
          _item.subCategory = null;
        } else {
          _item.subCategory = _cursor.getString(_cursorIndexOfSubCategory);
        }
        if (_cursor.isNull(_cursorIndexOfQuestionText)) {
          // The query's question column lands in questionText.
          _item.questionText = null;
        } else {
          _item.questionText = _cursor.getString(_cursorIndexOfQuestionText);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _item.answer = null;
        } else {
          _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is freed even when mapping throws.
      _cursor.close();
    }
  }
}
