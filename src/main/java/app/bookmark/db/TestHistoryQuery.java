/*
 * Maps each row of a prepared Room query to a BookmarkEntity describing one recorded test: chapter
 * name and number, test date, counts of attempted, correct, incorrect and skipped questions,
 * status, time strings, category and ids. call() runs the query on the database of the given
 * QuizDao_Impl. It resolves every column index by name before reading rows and closes the cursor
 * in a finally block. A NULL test_date becomes a null Date, and NULL text columns become null
 * strings.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class TestHistoryQuery implements Callable<List<BookmarkEntity>> {
    public final RoomSQLiteQuery query;

    public final QuizDao_Impl dao;

    public TestHistoryQuery(QuizDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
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
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Every index is resolved before the loop, so a query lacking any of these fifteen
            // columns fails before any entity is built.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_name");
            int testDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_date");
            int attemptedQuestionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempted_question");
            int timeTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_taken");
            int correctIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correct");
            int incorrectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incorrect");
            int skippedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipped");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int chapterNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_no");
            int totalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_time");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
            int subCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCatId");
            int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
            // Sized to the row count. An empty result gives an empty list rather than null.
            List<BookmarkEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BookmarkEntity bookmarkEntity = new BookmarkEntity();
                bookmarkEntity.id = cursor.getInt(idIndex);
                bookmarkEntity.chapterName = cursor.isNull(chapterNameIndex) ? null : cursor.getString(chapterNameIndex);
                // test_date holds a millisecond count. For example, a stored 1500 becomes a Date
                // 1500 ms after the epoch, while NULL skips the Date constructor and leaves
                // testDate null.
                Long testDateMillis = cursor.isNull(testDateIndex) ? null : cursor.getLong(testDateIndex);
                Date date;
                if (testDateMillis == null) {
                    date = null;
                } else {
                    date = new Date(testDateMillis);
                }
                bookmarkEntity.testDate = date;


                // The count and status columns are read with getInt and have no null check, unlike
                // chapterName and the other text columns.
                bookmarkEntity.attemptedQuestion = cursor.getInt(attemptedQuestionIndex);
                // timeTaken and totalTime are kept as text exactly as stored, with no parsing into
                // numbers.
                bookmarkEntity.timeTaken = cursor.isNull(timeTakenIndex) ? null : cursor.getString(timeTakenIndex);
                bookmarkEntity.correct = cursor.getInt(correctIndex);
                bookmarkEntity.incorrect = cursor.getInt(incorrectIndex);
                bookmarkEntity.skipped = cursor.getInt(skippedIndex);
                bookmarkEntity.status = cursor.getInt(statusIndex);
                bookmarkEntity.chapterNo = cursor.getInt(chapterNoIndex);
                bookmarkEntity.totalTime = cursor.isNull(totalTimeIndex) ? null : cursor.getString(totalTimeIndex);
                bookmarkEntity.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                bookmarkEntity.catId = cursor.getInt(catIdIndex);
                bookmarkEntity.subCatId = cursor.getInt(subCatIdIndex);
                // topicId is read here as nullable text, whereas QuestionQuery reads its topicId
                // column with getInt.
                bookmarkEntity.topicId = cursor.isNull(topicIdIndex) ? null : cursor.getString(topicIdIndex);
                result.add(bookmarkEntity);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
