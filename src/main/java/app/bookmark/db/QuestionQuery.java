package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the query result to a Bookmark; an empty result gives an empty list.
 */
public final class QuestionQuery implements Callable<List<Bookmark>> {
    public final RoomSQLiteQuery query;

    public final QuizDao_Impl QuizDao_Impl;

    public QuestionQuery(QuizDao_Impl quizDao_Impl, RoomSQLiteQuery query) {
        this.QuizDao_Impl = quizDao_Impl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs release() on the query only when this object is collected, so repeated call() runs can
        // reuse it.
        query.release();
    }

    @Override
    public List<Bookmark> call() {
        Cursor cursor = this.QuizDao_Impl.database.query(this.query);
        try {
            // Each lookup goes through CursorUtil.getColumnIndexOrThrow before any row is read, so a problem with the column
            // names shows before any Bookmark is built.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "optionsa");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "optionsb");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "optionsc");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "optionsd");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "optionse");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "trueAns");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "cat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "subCat");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "isImage");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
            List<Bookmark> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                bookmark.id = cursor.getInt(columnIndexOrThrow);
                // Text columns keep SQL NULL as Java null instead of reading a value for it.
                bookmark.question = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                bookmark.optionA = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                bookmark.optionB = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                bookmark.optionC = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                bookmark.optionD = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                bookmark.optionE = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                bookmark.trueAns = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                bookmark.category = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                bookmark.subCategory = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                // Integer columns go through getInt with no null check, so how a NULL here comes
                // out is left to the cursor.
                bookmark.cat = cursor.getInt(columnIndexOrThrow11);
                bookmark.subCat = cursor.getInt(columnIndexOrThrow12);
                bookmark.notes = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                bookmark.isImage = cursor.getInt(columnIndexOrThrow14);
                bookmark.topicId = cursor.getInt(columnIndexOrThrow15);
                arrayList.add(bookmark);
            }
            return arrayList;
        } finally {
            // The cursor is closed on every path, including when a read throws partway through the
            // rows.
            cursor.close();
        }
    }
}
