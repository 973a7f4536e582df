package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the query result to a SubCategory; the list comes back empty, not null, when
 * the query matches no rows.
 */
public final class CategoryQuery implements Callable<List<SubCategory>> {
    public final RoomSQLiteQuery query;

    public final QuizDao_Impl QuizDao_Impl;

    public CategoryQuery(QuizDao_Impl quizDao_Impl, RoomSQLiteQuery query) {
        this.QuizDao_Impl = quizDao_Impl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs release() on the query once this object is collected, so the query stays usable for every
        // call() until then.
        this.query.release();
    }

    @Override
    public List<SubCategory> call() {
        Cursor cursor = this.QuizDao_Impl.database.query(this.query);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "noQuestions");
            // Sized from the row count so the list does not grow while rows are added.
            List<SubCategory> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SubCategory subCategory = new SubCategory();
                subCategory.id = cursor.getInt(columnIndexOrThrow);
                // the category column is read but not stored
                cursor.getInt(columnIndexOrThrow2);
                subCategory.subCategory = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                subCategory.noQuestions = cursor.getInt(columnIndexOrThrow4);
                arrayList.add(subCategory);
            }
            return arrayList;
        } finally {
            // The cursor is closed even when a column lookup or read throws.
            cursor.close();
        }
    }
}
