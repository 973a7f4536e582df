/*
 * Maps query rows into TheoryBookmark objects for a LiveData refresh, keeping one pooled statement
 * for every call. Each call opens a cursor, looks up five columns by name, builds one bookmark per
 * row and closes the cursor in finally, even when a lookup throws.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads all theory_bookmark rows for getTheoryBookmarks.
 */
public final class TheoryBookmarkListCallable implements Callable<List<TheoryBookmark>> {


    public final BookmarkDao dao;

    /**
     * This callable owns the statement from construction, and BookmarkDao never releases it.
     */
    public final RoomSQLiteQuery statement;


    public TheoryBookmarkListCallable(BookmarkDao bookmarkDao, RoomSQLiteQuery _statement) {
        super();
        this.dao = bookmarkDao;
        this.statement = _statement;
    }

    /**
     * Runs only on garbage collection, so the statement stays out of the pool while anything holds
     * this callable.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<TheoryBookmark> call() {
      final Cursor _cursor = dao.database.query(statement);
      try {
        // A missing column name throws IllegalArgumentException before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
        final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
        // Sized to the row count; no rows gives an empty list.
        final List<TheoryBookmark> _result = new ArrayList<TheoryBookmark>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TheoryBookmark _item;
          _item = new TheoryBookmark();
          // id is read as an int, and the text columns below keep SQL NULL as Java null.
          _item.id = _cursor.getInt(_cursorIndexOfId);
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _item.category = null;
          } else {
            _item.category = _cursor.getString(_cursorIndexOfCategory);
          }
          if (_cursor.isNull(_cursorIndexOfSubcategory)) {
            _item.subcategory = null;
          } else {
            _item.subcategory = _cursor.getString(_cursorIndexOfSubcategory);
          }
          if (_cursor.isNull(_cursorIndexOfQuestion)) {
            _item.question = null;
          } else {
            _item.question = _cursor.getString(_cursorIndexOfQuestion);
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
        _cursor.close();
      }
    }
}
