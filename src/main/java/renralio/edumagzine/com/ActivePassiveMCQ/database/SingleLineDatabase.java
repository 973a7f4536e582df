/*
 * Room database file "quiz.db" that is opened through the SQLCipher SupportFactory, using a
 * passphrase built from the key given on the first call. On first creation it is filled from the
 * prepackaged asset "quiz.db", and a chain of migrations from version 1 to 8 adds the bookmark,
 * theory and history tables along the way. getInstance keeps one shared instance, and getDao
 * simply delegates to getQuizDao.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.bookmark.db.AppDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public abstract class SingleLineDatabase extends RoomDatabase {

    public abstract AppDao getQuizDao();

    public AppDao getDao() {
        return getQuizDao();
    }

    /**
     * Shared instance set by the first successful getInstance call.
     */
    public static SingleLineDatabase instance;

    /**
     * The context and key only matter on the first call; later calls return the existing instance
     * and ignore both arguments.
     */
    public static synchronized SingleLineDatabase getInstance(Context context, String key) {


        if (instance == null) {
            // SQLCipher's getBytes turns the key's characters into the byte passphrase that the
            // factory uses to open the encrypted file.
            byte[] passphrase = SQLiteDatabase.getBytes(key.toCharArray());
            SupportFactory factory = new SupportFactory(passphrase);

            RoomDatabase.Builder<SingleLineDatabase> databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), SingleLineDatabase.class, "quiz.db");

            // Room copies the asset only when no database file exists yet, so updates to the asset
            // do not reach existing installs.
            databaseBuilder.createFromAsset("quiz.db");
            databaseBuilder.openHelperFactory(factory);

            // Room needs a path of migrations from the stored version to the current one; the
            // empty steps only raise the version number without changing the schema.
            databaseBuilder.addMigrations(new Migration(1, 2) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                }

            }, new Migration(2, 3) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                }
            }, new Migration(3, 4) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {

                    // CREATE TABLE IF NOT EXISTS lets the same statement run again at step 4→5
                    // without error when the table is already there.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `single_line_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            "`catId` INTEGER NOT NULL,`subCatId` INTERGER NOT NULL, `category` TEXT, `subCategory` TEXT, `question` TEXT, `answer` TEXT )");

                }
            }, new Migration(4, 5) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {

                    database.execSQL("CREATE TABLE IF NOT EXISTS `single_line_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            "`catId` INTEGER NOT NULL,`subCatId` INTERGER NOT NULL, `category` TEXT, `subCategory` TEXT, `question` TEXT, `answer` TEXT )");

                }
            }, new Migration(5, 6) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {

                    // Version 6 adds the theory question table and its category and subcategory
                    // tables, all linked by integer catid and subcatid columns.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `theory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`questions` TEXT , `answer` TEXT ," +
                            "`catid` INTEGER NOT NULL," +
                            "`subcatid` INTEGER NOT NULL)");


                    database.execSQL("CREATE TABLE IF NOT EXISTS `theory_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`catname` TEXT , `catdetail` TEXT )");


                    database.execSQL("CREATE TABLE IF NOT EXISTS `theory_subcategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`subcatname` TEXT , `subcatdetail` TEXT ," +
                            "`catid` INTEGER NOT NULL," +
                            "`noQuestions` INTEGER NOT NULL)");
                }
            },
                    new Migration(6, 7) {
                        @Override
                        public void migrate(SupportSQLiteDatabase database) {
                        }

                    }, new Migration(7, 8) {
                        @Override
                        public void migrate(SupportSQLiteDatabase database) {


                    // The history table records per-question results by category and subcategory,
                    // with isRight defaulting to 0.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            "`catId` INTEGER NOT NULL," +
                            "`subCatId` INTERGER NOT NULL," +
                            "`question` INTEGER NOT NULL," +
                            "`isRight` INTERGER NOT NULL DEFAULT 0)");

                        }

                    });

            instance = databaseBuilder
                   .build();

        }
        return instance;
    }

}
