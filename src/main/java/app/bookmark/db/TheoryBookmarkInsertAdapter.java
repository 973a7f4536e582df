/*
 * Writes a TheoryBookmark into theory_bookmark with INSERT OR REPLACE, binding five positional
 * values in the column order of the SQL.
 */
package app.bookmark.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheoryBookmarkInsertAdapter extends EntityInsertionAdapter<TheoryBookmark> {
	public TheoryBookmarkInsertAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// nullif(?, 0) sends id 0 as NULL and any other id unchanged, so 0 becomes NULL while 9
		// stays 9.
		return "INSERT OR REPLACE INTO `theory_bookmark` (`id`,`category`,`subcategory`,`question`,`answer`) VALUES (nullif(?, 0),?,?,?,?)";
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement,
			final TheoryBookmark entity) {
		statement.bindLong(1, entity.id);
		// Null text fields are bound as NULL rather than as empty strings.
		if (entity.category == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.category);
		}
		if (entity.subcategory == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.subcategory);
		}
		if (entity.question == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.question);
		}
		if (entity.answer == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, entity.answer);
		}
	}
}
