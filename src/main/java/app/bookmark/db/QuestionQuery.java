package app.bookmark.db;

import android.database.Cursor;

import g1.w_2;
import i1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the query result to a Bookmark; an empty result gives an empty list.
 */
public final class QuestionQuery implements Callable<List<Bookmark>> {
    public final w_2 query;

    public final QuizDao_Impl QuizDao_Impl;

    public QuestionQuery(QuizDao_Impl quizDao_Impl, w_2 query) {
        this.QuizDao_Impl = quizDao_Impl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Runs o() on the query only when this object is collected, so repeated call() runs can
        // reuse it.
        query.o();
    }

    @Override
    public List<Bookmark> call() {
        Cursor cursor = this.QuizDao_Impl.database.k(this.query);
        try {
            // Each lookup goes through b_2.a before any row is read, so a problem with the column
            // names shows before any Bookmark is built.
            int columnIndexOrThrow = b_2.a(cursor, "id");
            int columnIndexOrThrow2 = b_2.a(cursor, "question");
            int columnIndexOrThrow3 = b_2.a(cursor, "optionsa");
            int columnIndexOrThrow4 = b_2.a(cursor, "optionsb");
            int columnIndexOrThrow5 = b_2.a(cursor, "optionsc");
            int columnIndexOrThrow6 = b_2.a(cursor, "optionsd");
            int columnIndexOrThrow7 = b_2.a(cursor, "optionse");
            int columnIndexOrThrow8 = b_2.a(cursor, "trueAns");
            int columnIndexOrThrow9 = b_2.a(cursor, "category");
            int columnIndexOrThrow10 = b_2.a(cursor, "subCategory");
            int columnIndexOrThrow11 = b_2.a(cursor, "cat");
            int columnIndexOrThrow12 = b_2.a(cursor, "subCat");
            int columnIndexOrThrow13 = b_2.a(cursor, "notes");
            int columnIndexOrThrow14 = b_2.a(cursor, "isImage");
            int columnIndexOrThrow15 = b_2.a(cursor, "topicId");
            List<Bookmark> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                bookmark.id = cursor.getInt(columnIndexOrThrow);
                // Text columns keep SQL NULL as Java null instead of reading a value for it.
                bookmark.question = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                bookmark.optionsA = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                bookmark.optionsB = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                bookmark.optionsC = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                bookmark.optionsD = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                bookmark.optionsE = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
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
