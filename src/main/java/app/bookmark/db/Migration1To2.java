/*
 * Room migration from schema version 1 to 2 that runs no SQL, leaving stored tables unchanged.
 */
package app.bookmark.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    // Nothing to change from version 1 to 2.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
