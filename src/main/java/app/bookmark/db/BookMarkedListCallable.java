/*
 * Loads every row of the query it is given as a Chapter list, for the LiveData that getChapters
 * builds. The DAO hands over a pooled query that stays with this object and is reused, because the
 * tracker calls call again each time BookMarked changes. Each run opens a fresh cursor, maps
 * columns to fields by name and closes the cursor before returning.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookMarkedListCallable implements Callable<List<Chapter>> {


    /**
     * Read only for its database field, which every run queries.
     */
    public final BookmarkDao dao;

    /**
     * Shared by all runs of call, so it must stay bound and unreleased between refreshes rather
     * than be released inside call.
     */
    public final RoomSQLiteQuery statement;


    public BookMarkedListCallable(BookmarkDao bookmarkDao, RoomSQLiteQuery _statement) {
        super();
        this.dao = bookmarkDao;
        this.statement = _statement;
    }

    /**
     * Returns the statement to Room's pool only when this callable is garbage-collected, so its
     * lifetime follows whatever holds the callable.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<Chapter> call() {
      // This path has no main-thread check of its own; the tracker's LiveData runs it on the
      // database's query executor.
      final Cursor _cursor = dao.database.query(statement);
      try {
        // Column positions are looked up by name once per run; a missing column throws instead of
        // reading a wrong index, so renaming a column breaks this list.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFirstPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPageType");
        final int _cursorIndexOfSecondPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondPageType");
        final int _cursorIndexOfFirstTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabName");
        final int _cursorIndexOfSecondTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabName");
        final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordProtected");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final int _cursorIndexOfFirstTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTabPdf");
        final int _cursorIndexOfSecondTabPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "secondTabPdf");
        final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
        final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
        final int _cursorIndexOfMainCat = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCat");
        final int _cursorIndexOfQueAns = CursorUtil.getColumnIndexOrThrow(_cursor, "queAns");
        final int _cursorIndexOfShowFirstFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showFirstFab");
        final int _cursorIndexOfShowSecondFab = CursorUtil.getColumnIndexOrThrow(_cursor, "showSecondFab");
        // The list is sized to the row count; an empty table gives an empty list, never null.
        final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
        // moveToNext starts before the first row, so the loop visits each row once.
        while(_cursor.moveToNext()) {
          final Chapter _item;
          _item = new Chapter();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          if (_cursor.isNull(_cursorIndexOfFirstPageType)) {
            _item.firstPageType = null;
          } else {
            _item.firstPageType = _cursor.getString(_cursorIndexOfFirstPageType);
          }
          if (_cursor.isNull(_cursorIndexOfSecondPageType)) {
            _item.secondPageType = null;
          } else {
            _item.secondPageType = _cursor.getString(_cursorIndexOfSecondPageType);
          }
          if (_cursor.isNull(_cursorIndexOfFirstTabName)) {
            _item.firstTabName = null;
          } else {
            _item.firstTabName = _cursor.getString(_cursorIndexOfFirstTabName);
          }
          if (_cursor.isNull(_cursorIndexOfSecondTabName)) {
            _item.secondTabName = null;
          } else {
            _item.secondTabName = _cursor.getString(_cursorIndexOfSecondTabName);
          }
          // isPasswordProtected is read as an int and any nonzero value becomes true, so 1 and 2
          // both give true.
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
          _item.isPasswordProtected = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _item.password = null;
          } else {
            _item.password = _cursor.getString(_cursorIndexOfPassword);
          }
          if (_cursor.isNull(_cursorIndexOfFirstTabPdf)) {
            _item.firstTabPdf = null;
          } else {
            _item.firstTabPdf = _cursor.getString(_cursorIndexOfFirstTabPdf);
          }
          if (_cursor.isNull(_cursorIndexOfSecondTabPdf)) {
            _item.secondTabPdf = null;
          } else {
            _item.secondTabPdf = _cursor.getString(_cursorIndexOfSecondTabPdf);
          }
          _item.pageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
          if (_cursor.isNull(_cursorIndexOfChapter)) {
            _item.chapter = null;
          } else {
            _item.chapter = _cursor.getString(_cursorIndexOfChapter);
          }
          if (_cursor.isNull(_cursorIndexOfMainCat)) {
            _item.mainCat = null;
          } else {
            _item.mainCat = _cursor.getString(_cursorIndexOfMainCat);
          }
          if (_cursor.isNull(_cursorIndexOfQueAns)) {
            _item.queAns = null;
          } else {
            _item.queAns = _cursor.getString(_cursorIndexOfQueAns);
          }
          // The FAB flags keep NULL apart from false: NULL gives null, 0 gives false and 1 gives
          // true.
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfShowFirstFab)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowFirstFab);
          }
          final Boolean _tmp_2;
          if (_tmp_1 == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmp_1 != 0;
          }
          _item.showFirstFab = _tmp_2;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfShowSecondFab)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowSecondFab);
          }
          final Boolean _tmp_4;
          if (_tmp_3 == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmp_3 != 0;
          }
          _item.showSecondFab = _tmp_4;
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
}
