/*
 * Deletes the BookMarked row whose id matches a Chapter. The base adapter runs this DELETE after
 * bind fills its one placeholder, so no other Chapter field affects which row goes.
 */
package app.bookmark.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookMarkedDeleteAdapter extends EntityDeletionOrUpdateAdapter<Chapter> {
	public BookMarkedDeleteAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `BookMarked` WHERE `id` = ?";
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement,
			final Chapter entity) {
		statement.bindLong(1, entity.id);
	}
}
