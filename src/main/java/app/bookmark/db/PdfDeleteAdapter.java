/*
 * Deletes the generatePdf row matched by the record's nullable Long id, through the base adapter's
 * handle.
 */
package app.bookmark.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PdfDeleteAdapter extends EntityDeletionOrUpdateAdapter<PdfRecord> {
	public PdfDeleteAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `generatePdf` WHERE `id` = ?";
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement,
			final PdfRecord entity) {
		// A null id binds NULL, and id = NULL matches no row, so the delete removes 0 rows.
		if (entity.id == null) {
			statement.bindNull(1);
		} else {
			statement.bindLong(1, entity.id);
		}
	}
}
