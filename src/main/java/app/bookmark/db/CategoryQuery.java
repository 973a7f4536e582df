package app.bookmark.db;

import android.database.Cursor;

import g1.w_2;
import i1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the query result to a SubCategory; the list comes back empty, not null, when
 * the query matches no rows.
 */
public final class CategoryQuery implements Callable<List<SubCategory>> {
    public final w_2 query;

    public final QuizDao_Impl QuizDao_Impl;

    public CategoryQuery(QuizDao_Impl quizDao_Impl, w_2 query) {
        this.QuizDao_Impl = quizDao_Impl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs o() on the query once this object is collected, so the query stays usable for every
        // call() until then.
        this.query.o();
    }

    @Override
    public List<SubCategory> call() {
        Cursor cursor = this.QuizDao_Impl.database.k(this.query);
        try {
            int columnIndexOrThrow = b_2.a(cursor, "id");
            int columnIndexOrThrow2 = b_2.a(cursor, "category");
            int columnIndexOrThrow3 = b_2.a(cursor, "subCategory");
            int columnIndexOrThrow4 = b_2.a(cursor, "noQuestions");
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
