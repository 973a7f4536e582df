/*
 * Reads Topic objects from the query handed over by the QuizDao_Impl it is given, mapping catname
 * to name and catdetail to description. The statement is reused across calls and returned to the
 * pool only in finalize. Each call opens and closes its own cursor.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryListCallable implements Callable<List<Topic>> {


    public final QuizDao_Impl dao;

    public final RoomSQLiteQuery statement;


    public CategoryListCallable(QuizDao_Impl quizDao_Impl, RoomSQLiteQuery _statement) {
        super();
        this.dao = quizDao_Impl;
        this.statement = _statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<Topic> call() {
      final Cursor _cursor = dao.database.query(statement);
      try {
        // Columns are found by name, so the query must select id, catname and catdetail; any
        // missing one throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
        final int _cursorIndexOfCatdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "catdetail");
        final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Topic _item;
          _item = new Topic();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          // Null text columns stay null instead of becoming empty strings.
          if (_cursor.isNull(_cursorIndexOfCatname)) {
            _item.name = null;
          } else {
            _item.name = _cursor.getString(_cursorIndexOfCatname);
          }
          if (_cursor.isNull(_cursorIndexOfCatdetail)) {
            _item.description = null;
          } else {
            _item.description = _cursor.getString(_cursorIndexOfCatdetail);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
}
