/*
 * Turns the rows of a prepared Room query into a list of SubCategory objects when call() runs.
 * Each object gets the row's id, its subCategory text and its noQuestions count. The query runs
 * against the database held by the QuizDao_Impl passed in, so that field must be set before the
 * first call. The cursor is closed in a finally block, whether mapping succeeds or throws.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryQuery implements Callable<List<SubCategory>> {
    public final RoomSQLiteQuery query;

    public final QuizDao_Impl dao;

    public CategoryQuery(QuizDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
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
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // All four indexes are looked up by name once, before the loop, and reused for every
            // row. A missing column makes CursorUtil throw before any row is mapped.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int noQuestionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noQuestions");
            // The list is sized to the row count, so it doesn't need to grow. A query with no rows
            // returns an empty list, not null.
            List<SubCategory> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SubCategory subCategory = new SubCategory();
                subCategory.id = cursor.getInt(idIndex);
                // the category column is read but not stored
                cursor.getInt(categoryIndex);
                // A NULL subCategory stays null instead of being read through getString.
                subCategory.subCategory = cursor.isNull(subCategoryIndex) ? null : cursor.getString(subCategoryIndex);
                subCategory.noQuestions = cursor.getInt(noQuestionsIndex);
                result.add(subCategory);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
