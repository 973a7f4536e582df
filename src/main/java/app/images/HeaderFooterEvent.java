/*
 * Paints a header and footer on each worksheet PDF page as iText finishes it: onEndPage draws
 * straight onto the writer's direct content, above the page body, so the marks need no room in the
 * document flow. Every position is derived from the constructor's top and height plus the
 * document's left and right margins, and the fonts are built anew on each call.
 */
package app.images;

import android.graphics.Bitmap;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfAction;
import com.itextpdf.text.pdf.PdfAnnotation;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Page event of the worksheet PDFs: the launcher icon and app name on top of every page, and at the
 * bottom a rule, the store link (clickable) and the page number.
 */
public final class HeaderFooterEvent extends PdfPageEventHelper {
    public final float top;
    /**
     * Page height in points; with top it fixes both bands, e.g. top 842 and height 842 put the
     * header baseline at 802 and the footer baseline at 40.
     */
    public final float height;
    public final String title;
    public final String url;
    public final Bitmap icon;
    public final String footerText;

    public HeaderFooterEvent(float top, float height, String title, String url, Bitmap icon, String footerText) {
        this.top = top;
        this.height = height;
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.footerText = footerText;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte canvas = writer.getDirectContent();
        Font titleFont = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
        Font footerFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, BaseColor.BLUE);
        Font pageFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, BaseColor.BLACK);
        float headerY = top - 40;
        float footerY = top - height + 40;

        // The icon goes through PNG bytes because iText's Image is built here from encoded image
        // data; if that fails the trace is printed and the page still gets its title and footer.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            // The icon is 30 points square and sits 8 below the header baseline; the title starts
            // 38 points in, leaving an 8-point gap after the icon.
            image.scaleAbsolute(30, 30);
            image.setAbsolutePosition(document.left(), headerY - 8);
            canvas.addImage(image);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
        ColumnText.showTextAligned(canvas, Element.ALIGN_LEFT, new Phrase(title, titleFont), document.left() + 38, headerY, 0);

        // The rule lies 14 points above the footer baseline and spans the margins.
        canvas.moveTo(document.left(), footerY + 14);
        canvas.lineTo(document.right(), footerY + 14);
        canvas.stroke();
        String link = footerText + ": " + url;
        ColumnText.showTextAligned(canvas, Element.ALIGN_LEFT, new Phrase(link, footerFont), document.left(), footerY, 0);
        // The link text is clickable: a link annotation covers the line it is written on.
        writer.addAnnotation(PdfAnnotation.createLink(writer, new Rectangle(document.left(), footerY - 2, document.right() - 60, footerY + 12), PdfAnnotation.HIGHLIGHT_INVERT, new PdfAction(url)));
        ColumnText.showTextAligned(canvas, Element.ALIGN_RIGHT, new Phrase("Page " + writer.getPageNumber(), pageFont), document.right(), footerY, 0);
    }
}
