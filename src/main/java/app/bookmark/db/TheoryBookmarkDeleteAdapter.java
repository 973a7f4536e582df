/*
 * Deletes a theory_bookmark row by its int id. The base adapter binds through bind and reports the
 * rows changed, which deleteTheoryBookmark returns.
 */
package app.bookmark.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheoryBookmarkDeleteAdapter extends EntityDeletionOrUpdateAdapter<TheoryBookmark> {
	public TheoryBookmarkDeleteAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `theory_bookmark` WHERE `id` = ?";
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement,
			final TheoryBookmark entity) {
		// The other fields do not affect which row is deleted.
		statement.bindLong(1, entity.id);
	}
}
