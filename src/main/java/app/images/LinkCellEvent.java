package app.images;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfAction;
import com.itextpdf.text.pdf.PdfAnnotation;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Makes a whole table cell a link to url: once the cell is laid out, a link annotation is added over
 * its bounds.
 */
public final class LinkCellEvent implements PdfPCellEvent {
    public final String url;

    public LinkCellEvent(String url) {
        this.url = url;
    }

    @Override
    public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
        // The event receives no writer of its own, so the writer is reached through the first
        // canvas.
        PdfWriter writer = canvases[0].getPdfWriter();
        // position holds the cell's laid-out bounds, so the link covers the whole cell;
        // HIGHLIGHT_INVERT inverts that area while it is pressed.
        writer.addAnnotation(PdfAnnotation.createLink(writer, position, PdfAnnotation.HIGHLIGHT_INVERT, new PdfAction(url)));
    }
}
