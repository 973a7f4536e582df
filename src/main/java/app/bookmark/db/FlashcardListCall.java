/*
 * Runs a prepared Room statement through the database of a QuizDao_Impl and returns one Flashcard
 * per row. Each Flashcard carries only the text of the questions and answer columns. The statement
 * is released in finalize, so call may run more than once on the same bindings.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FlashcardListCall implements Callable<List<Flashcard>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDao_Impl dao;

  public FlashcardListCall(final QuizDao_Impl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<Flashcard> call() {
    final Cursor _cursor = this.dao.database.query(this._statement);
    try {
      // All five columns must be present in the result; a missing one makes its lookup throw
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
      final List<Flashcard> _result = new ArrayList<Flashcard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Flashcard _item;
        _item = new Flashcard();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The text column is named questions in the query but is stored in the question field; SQL
        // NULL stays null.
        if (_cursor.isNull(_cursorIndexOfQuestions)) {
          _item.question = null;
        } else {
          _item.question = _cursor.getString(_cursorIndexOfQuestions);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _item.answer = null;
        } else {
          _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final int _tmpCatid;
        _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
        final int _tmpSubcatid;
        _tmpSubcatid = _cursor.getInt(_cursorIndexOfSubcatid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a failure while mapping does not leave the cursor open.
      _cursor.close();
    }
  }
}
