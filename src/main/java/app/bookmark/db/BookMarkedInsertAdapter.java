/*
 * Writes one Chapter as a BookMarked row with INSERT OR IGNORE. If the new row clashes with an
 * existing key or constraint, the statement does nothing and the stored row is kept. bind fills
 * fifteen positional placeholders in the column order of the SQL text, so the two must change
 * together.
 */
package app.bookmark.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkedInsertAdapter extends EntityInsertionAdapter<Chapter> {
	public BookMarkedInsertAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// nullif(?, 0) turns an id of 0 into NULL and passes any other id unchanged: id 0 is
		// written as NULL, id 12 as 12.
		return "INSERT OR IGNORE INTO `BookMarked` (`id`,`firstPageType`,`secondPageType`,`firstTabName`,`secondTabName`,`isPasswordProtected`,`password`,`firstTabPdf`,`secondTabPdf`,`pageNumber`,`chapter`,`mainCat`,`queAns`,`showFirstFab`,`showSecondFab`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement,
			final Chapter entity) {
		statement.bindLong(1, entity.id);
		if (entity.firstPageType == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.firstPageType);
		}
		if (entity.secondPageType == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.secondPageType);
		}
		if (entity.firstTabName == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.firstTabName);
		}
		if (entity.secondTabName == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, entity.secondTabName);
		}
		// The primitive flag is stored as an integer, true as 1 and false as 0.
		final int _tmp;
		_tmp = entity.isPasswordProtected ? 1 : 0;
		statement.bindLong(6, _tmp);
		if (entity.password == null) {
			statement.bindNull(7);
		} else {
			statement.bindString(7, entity.password);
		}
		if (entity.firstTabPdf == null) {
			statement.bindNull(8);
		} else {
			statement.bindString(8, entity.firstTabPdf);
		}
		if (entity.secondTabPdf == null) {
			statement.bindNull(9);
		} else {
			statement.bindString(9, entity.secondTabPdf);
		}
		// pageNumber is a primitive int, so it is bound directly with no null case.
		statement.bindLong(10, entity.pageNumber);
		if (entity.chapter == null) {
			statement.bindNull(11);
		} else {
			statement.bindString(11, entity.chapter);
		}
		if (entity.mainCat == null) {
			statement.bindNull(12);
		} else {
			statement.bindString(12, entity.mainCat);
		}
		if (entity.queAns == null) {
			statement.bindNull(13);
		} else {
			statement.bindString(13, entity.queAns);
		}
		// The two FAB flags are nullable Booleans and keep three states: null is bound as NULL,
		// TRUE as 1 and FALSE as 0.
		final Integer _tmp_1;
		if (entity.showFirstFab == null) {
			_tmp_1 = null;
		} else {
			_tmp_1 = entity.showFirstFab ? 1 : 0;
		}
		if (_tmp_1 == null) {
			statement.bindNull(14);
		} else {
			statement.bindLong(14, _tmp_1);
		}
		final Integer _tmp_2;
		if (entity.showSecondFab == null) {
			_tmp_2 = null;
		} else {
			_tmp_2 = entity.showSecondFab ? 1 : 0;
		}
		if (_tmp_2 == null) {
			statement.bindNull(15);
		} else {
			statement.bindLong(15, _tmp_2);
		}
	}
}
