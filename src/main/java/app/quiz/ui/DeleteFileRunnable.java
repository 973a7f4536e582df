/*
 * Removes a saved PDF from disk and then deletes its PdfRecord through the list fragment's
 * bookmark DAO; because it does file and database work, it is built as a Runnable to run off the
 * main thread.
 */
package app.quiz.ui;

import java.io.File;

import app.bookmark.db.PdfRecord;

public final class DeleteFileRunnable implements Runnable {
    public final CallbackHolder2 owner;
    public final PdfRecord item;

    public DeleteFileRunnable(CallbackHolder2 owner, PdfRecord item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        File filePdf = new File(item.pdfPath);
        if (filePdf.exists()) {
            // The result of delete is ignored, so the record is removed even if the file was
            // missing or could not be deleted.
            filePdf.delete();
        }

        owner.host.database.getBookmarkDao().deletePdfRecord(item);
    }
}
