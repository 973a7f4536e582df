/*
 * Maps each row of the query given by BookmarkDao to a PdfRecord, reusing the same pooled
 * statement on every refresh and releasing it only in finalize. Each call opens its own cursor and
 * closes it in finally, so an exception from a column lookup still frees it.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds the list for getPdfRecords from generatePdf.
 */
public final class PdfListCallable implements Callable<List<PdfRecord>> {


    /**
     * Read only for its database field.
     */
    public final BookmarkDao dao;

    public final RoomSQLiteQuery statement;


    public PdfListCallable(BookmarkDao bookmarkDao, RoomSQLiteQuery _statement) {
        super();
        this.dao = bookmarkDao;
        this.statement = _statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<PdfRecord> call() {
      final Cursor _cursor = dao.database.query(statement);
      try {
        // Lookup is by column name, so the column order in generatePdf does not matter here.
        final int _cursorIndexOfPdfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfName");
        final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfPath");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // An empty table gives an empty list rather than null.
        final List<PdfRecord> _result = new ArrayList<PdfRecord>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PdfRecord _item;
          _item = new PdfRecord();
          if (_cursor.isNull(_cursorIndexOfPdfName)) {
            _item.pdfName = null;
          } else {
            _item.pdfName = _cursor.getString(_cursorIndexOfPdfName);
          }
          if (_cursor.isNull(_cursorIndexOfPdfPath)) {
            _item.pdfPath = null;
          } else {
            _item.pdfPath = _cursor.getString(_cursorIndexOfPdfPath);
          }
          // id is a nullable Long: NULL stays null, and otherwise getLong keeps the full 64-bit
          // value.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item.id = null;
          } else {
            _item.id = _cursor.getLong(_cursorIndexOfId);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
}
