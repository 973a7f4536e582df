/*
 * Maps each row of a prepared statement, run through the database field of a QuizDao_Impl, into a
 * Question. Each Question gets the question text, five options, numeric category and subcategory,
 * right answer, notes and image flag. Column lookups happen once before the loop, so the per-row
 * work is only reads by index. The statement is released in finalize rather than after call,
 * leaving it bound for any further run of the same callable.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuestionDetailCall implements Callable<List<Question>> {
  public final RoomSQLiteQuery _statement;

  public final QuizDao_Impl dao;

  public QuestionDetailCall(final QuizDao_Impl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<Question> call() {
    // The query runs synchronously on whichever thread invokes call.
    final Cursor _cursor = this.dao.database.query(this._statement);
    try {
      // Thirteen columns are looked up, topicText among them; a result lacking any one makes its
      // lookup throw before rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfOptionA = CursorUtil.getColumnIndexOrThrow(_cursor, "option_a");
      final int _cursorIndexOfOptionB = CursorUtil.getColumnIndexOrThrow(_cursor, "option_b");
      final int _cursorIndexOfOptionC = CursorUtil.getColumnIndexOrThrow(_cursor, "option_c");
      final int _cursorIndexOfOptionD = CursorUtil.getColumnIndexOrThrow(_cursor, "option_d");
      final int _cursorIndexOfOptionE = CursorUtil.getColumnIndexOrThrow(_cursor, "option_e");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfRightAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "right_answer");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isImage");
      final int _cursorIndexOfTopicText = CursorUtil.getColumnIndexOrThrow(_cursor, "topicText");
      // Starts at the row count; no rows gives an empty list.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Option and other text columns all keep SQL NULL as null instead of a string.
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _item.question = null;
        } else {
          _item.question = _cursor.getString(_cursorIndexOfQuestion);
        }
        if (_cursor.isNull(_cursorIndexOfOptionA)) {
          _item.optionA = null;
        } else {
          _item.optionA = _cursor.getString(_cursorIndexOfOptionA);
        }
        if (_cursor.isNull(_cursorIndexOfOptionB)) {
          _item.optionB = null;
        } else {
          _item.optionB = _cursor.getString(_cursorIndexOfOptionB);
        }
        if (_cursor.isNull(_cursorIndexOfOptionC)) {
          _item.optionC = null;
        } else {
          _item.optionC = _cursor.getString(_cursorIndexOfOptionC);
        }
        if (_cursor.isNull(_cursorIndexOfOptionD)) {
          _item.optionD = null;
        } else {
          _item.optionD = _cursor.getString(_cursorIndexOfOptionD);
        }
        if (_cursor.isNull(_cursorIndexOfOptionE)) {
          _item.optionE = null;
        } else {
          _item.optionE = _cursor.getString(_cursorIndexOfOptionE);
        }
        // Read as ints, so these hold numeric values, not names.
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.subCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        if (_cursor.isNull(_cursorIndexOfRightAnswer)) {
          // right_answer is copied into the answer field; NULL stays null.
          _item.answer = null;
        } else {
          _item.answer = _cursor.getString(_cursorIndexOfRightAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _item.notes = null;
        } else {
          _item.notes = _cursor.getString(_cursorIndexOfNotes);
        }
        // The image flag is kept as the raw int from the column.
        _item.isImage = _cursor.getInt(_cursorIndexOfIsImage);
        _cursor.getInt(_cursorIndexOfTopicText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor on both normal return and exception.
      _cursor.close();
    }
  }
}
