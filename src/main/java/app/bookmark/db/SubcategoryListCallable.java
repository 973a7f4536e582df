/*
 * Converts each row of a query owned by a QuizDao_Impl into a TopicCount holding id, name and the
 * count from noQuestions. The statement persists across calls and is released only when this
 * callable is finalized. Each call opens a cursor, resolves the five columns by name, fills one
 * item per row and closes the cursor in finally.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubcategoryListCallable implements Callable<List<TopicCount>> {


    public final QuizDao_Impl dao;

    public final RoomSQLiteQuery statement;


    public SubcategoryListCallable(QuizDao_Impl quizDao_Impl, RoomSQLiteQuery _statement) {
        super();
        this.dao = quizDao_Impl;
        this.statement = _statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<TopicCount> call() {
      final Cursor _cursor = dao.database.query(statement);
      try {
        // Every listed column must exist in the result; for example, a query without noQuestions
        // throws here before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSubcatname = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatname");
        final int _cursorIndexOfSubcatdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatdetail");
        final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
        final int _cursorIndexOfNoQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "noQuestions");
        final List<TopicCount> _result = new ArrayList<TopicCount>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TopicCount _item;
          _item = new TopicCount();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          if (_cursor.isNull(_cursorIndexOfSubcatname)) {
            _item.name = null;
          } else {
            _item.name = _cursor.getString(_cursorIndexOfSubcatname);
          }
          // detail and category id are read but not kept
          if (!_cursor.isNull(_cursorIndexOfSubcatdetail)) {
            _cursor.getString(_cursorIndexOfSubcatdetail);
          }
          _cursor.getInt(_cursorIndexOfCatid);
          // The count is taken as it is from the noQuestions column; this code does no counting
          // itself.
          _item.count = _cursor.getInt(_cursorIndexOfNoQuestions);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
}
