/*
 * Holds a generatePdf row; id is a Long, so it can be null.
 */
package app.bookmark.db;

public final class PdfRecord {
    public String pdfName;

    public String pdfPath;

    public Long id;

    public PdfRecord() {
        super();
    }
}
