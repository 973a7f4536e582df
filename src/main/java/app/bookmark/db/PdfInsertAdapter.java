/*
 * Writes a PdfRecord into generatePdf with INSERT OR REPLACE, binding name, path and id in the
 * column order of the SQL.
 */
package app.bookmark.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PdfInsertAdapter extends EntityInsertionAdapter<PdfRecord> {
	public PdfInsertAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `generatePdf` (`pdfName`,`pdfPath`,`id`) VALUES (?,?,?)";
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement,
			final PdfRecord entity) {
		if (entity.pdfName == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, entity.pdfName);
		}
		if (entity.pdfPath == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.pdfPath);
		}
		// Unlike the other insert adapters, id comes last and has no nullif: a null Long is bound
		// as NULL directly, while 0 is written as 0.
		if (entity.id == null) {
			statement.bindNull(3);
		} else {
			statement.bindLong(3, entity.id);
		}
	}
}
