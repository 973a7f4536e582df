package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the query result to a BookmarkEntity; an empty result gives an empty list.
 */
public final class TestHistoryQuery implements Callable<List<BookmarkEntity>> {
    public final RoomSQLiteQuery query;

    public final QuizDao_Impl QuizDao_Impl;

    public TestHistoryQuery(QuizDao_Impl quizDao_Impl, RoomSQLiteQuery query) {
        this.QuizDao_Impl = quizDao_Impl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs release() on the query when this object is collected, so it stays usable for every call()
        // until then.
        this.query.release();
    }

    @Override
    public List<BookmarkEntity> call() {
        Cursor cursor = this.QuizDao_Impl.database.query(this.query);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "test_date");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "attempted_question");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "time_taken");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "correct");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "incorrect");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "skipped");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_no");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "total_time");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "subCatId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
            List<BookmarkEntity> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                BookmarkEntity bookmarkEntity = new BookmarkEntity();
                bookmarkEntity.id = cursor.getInt(columnIndexOrThrow);
                bookmarkEntity.chapterName = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                // test_date is read as a long; a NULL column stays null and is never read as 0.
                Long valueOf = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                // converterFlag is read and not used below.
                int converterFlag = DateDefaults.ZERO;
                Date date;
                if (valueOf == null) {
                    date = null;
                } else {
                    // The stored long becomes the Date's millisecond value, so 0 gives the Date
                    // for the start of 1970 UTC.
                    date = new Date(valueOf.longValue());
                }
                bookmarkEntity.testDate = date;


                bookmarkEntity.attemptedQuestion = cursor.getInt(columnIndexOrThrow4);
                bookmarkEntity.timeTaken = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                bookmarkEntity.correct = cursor.getInt(columnIndexOrThrow6);
                bookmarkEntity.incorrect = cursor.getInt(columnIndexOrThrow7);
                bookmarkEntity.skipped = cursor.getInt(columnIndexOrThrow8);
                bookmarkEntity.status = cursor.getInt(columnIndexOrThrow9);
                bookmarkEntity.chapterNo = cursor.getInt(columnIndexOrThrow10);
                // total_time and time_taken are text, read as stored and never parsed.
                bookmarkEntity.totalTime = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                bookmarkEntity.category = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                bookmarkEntity.catId = cursor.getInt(columnIndexOrThrow13);
                bookmarkEntity.subCatId = cursor.getInt(columnIndexOrThrow14);
                // topicId is read as text here, while QuestionQuery reads a column of the same
                // name with getInt.
                bookmarkEntity.topicId = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                arrayList.add(bookmarkEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed even if a read throws partway through the rows.
            cursor.close();
        }
    }
}
