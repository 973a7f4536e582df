/*
 * Abstract Room database type that exposes a QuizDao2 accessor and a static shared instance field.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.database;

import androidx.room.RoomDatabase;

import app.bookmark.db.QuizDao2;

public abstract class WorkSheetDatabase extends RoomDatabase {

    public abstract QuizDao2 getWorkSheetDao();

    public static WorkSheetDatabase instance;

}
