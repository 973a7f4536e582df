/*
 * Maps each row of a prepared Room query to a Bookmark when call() runs. Each Bookmark gets the
 * question text, five answer options, the true answer, category names and ids, notes, an image
 * flag and a topic id. The query runs on the database of the given QuizDao_Impl. Column positions
 * are found by name once, then applied to every row. The cursor is closed in a finally block, so
 * an exception thrown while mapping still releases it.
 */
package app.bookmark.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuestionQuery implements Callable<List<Bookmark>> {
    public final RoomSQLiteQuery query;

    public final QuizDao_Impl dao;

    public QuestionQuery(QuizDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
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
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Each lookup goes through CursorUtil.getColumnIndexOrThrow before any row is read, so a problem with the column
            // names shows before any Bookmark is built.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            // The stored columns optionsa to optionse fill the fields optionA to optionE in that
            // order, so a column rename must be made here and in the matching assignment below.
            int optionAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsa");
            int optionBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsb");
            int optionCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsc");
            int optionDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionsd");
            int optionEIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optionse");
            int trueAnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trueAns");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategory");
            int catIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat");
            int subCatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCat");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int isImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImage");
            int topicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicId");
            // The list is sized to the row count up front. When the query matches nothing, the
            // loop body never runs and an empty list is returned.
            List<Bookmark> result = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row. The first moveToNext lands on row one, and
            // the loop stops when moveToNext returns false after the last row.
            while (cursor.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                bookmark.id = cursor.getInt(idIndex);
                // Each text column is null-checked first, so a NULL in the database becomes a null
                // field rather than whatever getString would return.
                bookmark.question = cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex);
                bookmark.optionA = cursor.isNull(optionAIndex) ? null : cursor.getString(optionAIndex);
                bookmark.optionB = cursor.isNull(optionBIndex) ? null : cursor.getString(optionBIndex);
                bookmark.optionC = cursor.isNull(optionCIndex) ? null : cursor.getString(optionCIndex);
                bookmark.optionD = cursor.isNull(optionDIndex) ? null : cursor.getString(optionDIndex);
                bookmark.optionE = cursor.isNull(optionEIndex) ? null : cursor.getString(optionEIndex);
                bookmark.trueAns = cursor.isNull(trueAnsIndex) ? null : cursor.getString(trueAnsIndex);
                bookmark.category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                bookmark.subCategory = cursor.isNull(subCategoryIndex) ? null : cursor.getString(subCategoryIndex);
                // cat, subCat, isImage and topicId are read with getInt and no null check, unlike
                // the text columns above.
                bookmark.cat = cursor.getInt(catIndex);
                bookmark.subCat = cursor.getInt(subCatIndex);
                bookmark.notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                bookmark.isImage = cursor.getInt(isImageIndex);
                bookmark.topicId = cursor.getInt(topicIdIndex);
                result.add(bookmark);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
