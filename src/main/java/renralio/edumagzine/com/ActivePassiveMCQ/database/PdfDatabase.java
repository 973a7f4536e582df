package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import app.bookmark.db.QuizDao;

import g1.r_2;
import g1.u_2;

/**
 * Room database for bookmarks and generated-PDF records, kept separate from the encrypted quiz
 * database.
 */
public abstract class PdfDatabase extends u_2 {

    public abstract QuizDao getBookmarkDao();
    public static PdfDatabase instance;
    /**
     * Lazily creates one shared instance, locked on the class; it uses the application context so
     * no activity is kept alive by it.
     */
    public static synchronized PdfDatabase getInstance(Context context)
    {
        if (instance==null)
        {
            // The file name "pdf_database" identifies the on-disk file, so renaming it starts an
            // empty database.
            u_2.a_2 databaseBuilder=r_2.a(context.getApplicationContext(),PdfDatabase.class,"pdf_database");


            databaseBuilder.i=false;
            databaseBuilder.j=true;
            instance = (PdfDatabase) databaseBuilder
                   .b();
        }
        return instance;
    }
}
