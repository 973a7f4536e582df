/*
 * Room database stored as "pdf_database" that exposes the bookmark DAO; getInstance builds it once
 * on the application context, and a schema version change with no migration drops and recreates
 * its tables.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import app.bookmark.db.QuizDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PdfDatabase extends RoomDatabase {

    public abstract QuizDao getBookmarkDao();
    public static PdfDatabase instance;
    public static synchronized PdfDatabase getInstance(Context context)
    {
        if (instance==null)
        {
            RoomDatabase.Builder<PdfDatabase> databaseBuilder=Room.databaseBuilder(context.getApplicationContext(),PdfDatabase.class,"pdf_database");


            databaseBuilder.fallbackToDestructiveMigration();
            instance = databaseBuilder
                   .build();
        }
        return instance;
    }
}
