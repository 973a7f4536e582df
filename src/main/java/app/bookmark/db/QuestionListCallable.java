/*
 * Turns the rows of a query owned by a QuizDao_Impl into QuestionRecord objects, one per row in
 * cursor order. The pooled statement is kept for repeated calls and released only in finalize.
 * Each call opens a cursor, resolves five column positions by name, maps id, questions and answer,
 * and closes the cursor in finally.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuestionListCallable implements Callable<List<QuestionRecord>> {


    public final QuizDao_Impl dao;

    public final RoomSQLiteQuery statement;


    public QuestionListCallable(QuizDao_Impl quizDao_Impl, RoomSQLiteQuery _statement) {
        super();
        this.dao = quizDao_Impl;
        this.statement = _statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<QuestionRecord> call() {
      final Cursor _cursor = dao.database.query(statement);
      try {
        // All five columns must be present in the result, including catid and subcatid, because a
        // missing name throws before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
        final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
        final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
        final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
        // Capacity is the row count; an empty result gives an empty list.
        final List<QuestionRecord> _result = new ArrayList<QuestionRecord>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final QuestionRecord _item;
          _item = new QuestionRecord();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          // The plural column questions maps to the singular field question, and null stays null.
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
          // category ids are read but not kept
          final int _tmpCatid;
          _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
          final int _tmpSubcatid;
          _tmpSubcatid = _cursor.getInt(_cursorIndexOfSubcatid);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
}
