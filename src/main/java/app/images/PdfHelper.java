/*
 * Builds printable question-paper PDFs with iText from lists of ItemModel and places native and
 * banner ads into activity containers. Each of the three PDF builders follows the same order: open
 * a FileOutputStream, bind a PdfWriter, register a HeaderFooterEvent carrying a copy of the
 * launcher icon, set the margins, open the document, and write the shared header block from
 * addHeaderTable. Each builder then adds one table row per item. The cell helpers, the font
 * paragraph helper and the image helpers do the per-item formatting. The builders differ in item
 * text layout and in how answers and solutions are shown, and each reports success as a boolean.
 */
package app.images;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.itextpdf.tool.xml.XMLWorkerFontProvider;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.bookmark.db.AppExecutors;
import app.model.BottomTitle;
import app.model.ItemModel;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

/**
 * Holds only static helpers and no fields, so calls share no state; each PDF builder creates,
 * fills and closes its own Document.
 */
public final class PdfHelper {

    /**
     * Inflates a fresh native-ad layout on each call and starts one load request; the loaded ad is
     * delivered to NativeAdHolder, which forNativeAd accepts as the native-ad-loaded callback.
     */
    @SuppressLint("MissingPermission")
    public static void addNativeAd(Activity activity, FrameLayout frameLayout) {
        String adUnitId = activity.getString(R.string.native_unit_id);
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

        // Inflated with no parent, so the layout is not attached here; NativeAdHolder receives the
        // layout together with the target FrameLayout.
        View adLayout = activity.getLayoutInflater().inflate(R.layout.layout_native_ads, null, false);
        NativeAdView adView = adLayout.findViewById(R.id.native_ad_view);
        LinearLayout topLayout = adLayout.findViewById(R.id.topLayout);
        NativeAdHolder nativeAdHolder = new NativeAdHolder(adView, frameLayout, adLayout);

        AdLoader adLoader = builder
                .forNativeAd(nativeAdHolder)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Hide the native ad area when no ad could be loaded.
                        topLayout.setVisibility(View.GONE);
                    }
                })
                .build();
        // Loading is asynchronous: this returns at once, and the result arrives later through the
        // holder or the failure callback.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Writes the header block directly into an already open document, in this order: a blank top
     * row holding the item count, a date and marks row, a student name row, a time row, and a
     * black rule. The question argument is the item count as text, for example "25". The document
     * must be open before this is called, and each header cell uses the same -40 left and right
     * padding.
     */
    public static void addHeaderTable(BaseActivity context, Document document, String question) throws DocumentException {

        PdfPTable table = new PdfPTable(2);
        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        // Empty label and value with isBold false give a left-aligned cell with no underscores.
        PdfPCell nestedCell = createLabelCell(context, "", "",  false);
        nestedCell.setPaddingLeft(-40);
        nestedCell.setPaddingRight(-40);
        table.addCell(nestedCell);
        document.add(table);

        PdfPTable totalquestions = new PdfPTable(2);
        totalquestions.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        // Relative widths 100 and 25 split the nested table 80% to 20%: the bold count label takes
        // the wide column and the count value the narrow one.
        totalquestions.setWidths(new int[]{100,25});
        totalquestions.setPaddingTop(50f);
        PdfPCell total_Nestedcell = createTextCell(context.getString(R.string.total_question_pdf) + context.getString(R.string.space), true);
        total_Nestedcell.setPaddingLeft(-40);
        total_Nestedcell.setPaddingRight(-40);
        totalquestions.addCell(total_Nestedcell);
        PdfPCell totalque = createTextCell(question, false);
        totalque.setPaddingRight(-15);
        totalquestions.addCell(totalque);
        // The nested count table is added as the second cell of the outer two-column table, beside
        // the blank label cell.
        table.addCell(totalquestions);
        document.add(table);

        PdfPTable marklayout = new PdfPTable(2);
        marklayout.getDefaultCell().setNoWrap(false);
        marklayout.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        // Date is not bold, so it is left-aligned and gets no underscore blank.
        PdfPCell date = createLabelCell(context, context.getString(R.string.date_pdf), context.getString(R.string.space), false);
        date.setPaddingLeft(-40);
        date.setPaddingRight(-40);
        marklayout.addCell(date);
        // Marks is bold and its value equals the space resource, so createLabelCell appends six
        // underscores and right-aligns the cell.
        PdfPCell marks = createLabelCell(context, context.getString(R.string.marks_pdf), context.getString(R.string.space), true);
        marks.setPaddingLeft(-40);
        marks.setPaddingRight(-40);
        marklayout.addCell(marks);
        document.add(marklayout);

       /* set student name row*/
        PdfPTable student_name = new PdfPTable(1);
        student_name.getDefaultCell().setNoWrap(false);
        student_name.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        // The answer dash resource is appended to the label itself; the value is the space
        // resource, and the cell is not bold, so no underscores are added.
        PdfPCell student_cell = createLabelCell(context, context.getString(R.string.studentName_pdf) + context.getString(R.string.answer_dash), context.getString(R.string.space),false);
        student_cell.setPaddingLeft(-40);
        student_cell.setPaddingRight(-40);
        student_name.addCell(student_cell);
        document.add(student_name);

        /*set Time Duretion*/
        PdfPTable time_duretion = new PdfPTable(1);
        time_duretion.getDefaultCell().setNoWrap(false);
        time_duretion.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        // The value "____" does not equal the space resource, so this bold cell gets no extra six
        // underscores and shows only these four.
        PdfPCell duretion_cell = createLabelCell(context, "Time: " , "____"
                , true);
        duretion_cell.setPaddingLeft(-40);
        duretion_cell.setPaddingRight(-40);
        time_duretion.addCell(duretion_cell);
        document.add(time_duretion);

       /*add horizontal line*/
        LineSeparator lineSeparator = new LineSeparator();
        lineSeparator.setLineColor(BaseColor.BLACK);
        // The negative offset moves the rule relative to the baseline of the line that holds the
        // chunk.
        lineSeparator.setOffset(-15);
        Chunk lineChunk = new Chunk(lineSeparator);
        document.add(lineChunk);
    }

    /**
     * Writes every item as one numbered entry after the header. It returns true once the document
     * is closed, and false after logging a DocumentException or FileNotFoundException. Any other
     * IOException, for example one from reading the font, propagates to the caller. Answer mode
     * renders each item as XHTML, and the other mode adds plain cells to a single-column table.
     */
    public static boolean createPdf(BaseActivity context, ArrayList<ItemModel> models, File pdfFile, boolean isAnswerLocation) throws IOException {

        Document document = new Document(PageSize.A4);
        FileOutputStream outputStream = null;

        try {

            // FileOutputStream truncates or creates pdfFile; the stream is kept in outputStream so
            // the finally block can close it.
            PdfWriter writer = PdfWriter.getInstance(document, outputStream = new FileOutputStream(pdfFile));
            Bitmap launcherIcon = BitmapFactory
                    .decodeResource(context.getResources(), R.drawable.ic_launcher);
            // The launcher icon is drawn onto a new ARGB_8888 bitmap of the same size after a
            // fully transparent fill, so the event gets a bitmap in a known config.
            Bitmap headerIcon = Bitmap.createBitmap(launcherIcon.getWidth(), launcherIcon.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(headerIcon);
            canvas.drawARGB(0, 0, 0, 0);
            final Paint paint = new Paint();
            canvas.drawBitmap(launcherIcon, 0, 0, paint);

            // Gets the A4 top and height, the app name twice, a string built from the package
            // name, and the icon copy; registered as the page event, it is invoked by the writer
            // as pages are produced.
            HeaderFooterEvent event = new HeaderFooterEvent(document.getPageSize().getTop(), document.getPageSize().getHeight(), context.getString(R.string.app_name), "https://play.google.com/store/apps/id=" + context.getPackageName(), headerIcon, context.getString(R.string.app_name));
            writer.setPageEvent(event);

            // Margins are left, right, top and bottom in points. They are set before open so that
            // they apply from the first page, and the large top and bottom values leave room for
            // the header and footer.
            document.setMargins(28f, 28f, 65f, 121f);
            document.open();

            // Item count drives the header: an empty list writes the header with "0" and an empty
            // table.
            addHeaderTable(context, document, String.valueOf(models.size()));

            PdfPTable table = new PdfPTable(1);
            table.setTotalWidth(document.getPageSize().getRight());
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // A4 has a right edge of 595 points. With one column, the single relative width fills
            // the whole table whatever its value.
            table.setWidths(new int[]{(int) document.getPageSize().getRight()});
            for (int i = 0; i < models.size(); i++) {

                ItemModel model = models.get(i);

                StringBuilder cellText = new StringBuilder();
                if (isAnswerLocation) {
                    // In answer mode each item is written straight into the document as XHTML and
                    // not into the table. Question and answer text go into the markup as is, so
                    // any tags inside them are parsed as XHTML. Item index 0 yields the heading
                    // text "Q1".
                    StringBuilder markup = cellText.append("<html><h1>").append("<br/>").append("Q").append(i + 1).append("\r").append("<body style=\"font-family:FreeSans\">").append(model.question).append("<br></br>").append(model.answer).append("</body>").append("</h1></html>").append("<br/>");
                    InputStream markupStream = new ByteArrayInputStream(markup.toString().getBytes(StandardCharsets.UTF_8));
                    // DONTLOOKFORFONTS skips scanning system fonts, so only the registered
                    // FreeSans file is known to the parser.
                    XMLWorkerFontProvider fontProvider = new XMLWorkerFontProvider(XMLWorkerFontProvider.DONTLOOKFORFONTS);
                    fontProvider.register("assets/FreeSans.ttf");
                    XMLWorkerHelper.getInstance().parseXHtml(writer, document, markupStream, StandardCharsets.UTF_8, fontProvider);

                } else {
                    PdfPCell cell = new PdfPCell();
                    cell.setVerticalAlignment(Element.ALIGN_CENTER);

                    StringBuilder questionLine = cellText.append("\n").append("Q").append(i + 1).append("\u00A0").append(model.question.trim());
                    cell.setPaddingLeft(-13f);
                    cell.addElement(createFontParagraph(questionLine.toString()));

                    cell.addElement(createEmptyParagraph());
                    cell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(cell);
                }
            }
            document.add(table);
            document.close();
            return true;
        } catch (DocumentException | FileNotFoundException e) {
            Log.e("DocumentException", e.toString());
            // Writing stops at the failure point; the partial file on disk is left as it is.
            return false;
        } finally {
            // The writer closes the stream with the document; on a failure it is closed here.
            if (outputStream != null) outputStream.close();
        }
    }

    /**
     * Lays out one-line items: a number and question per row, plus an answer line in answer mode.
     * It follows the same open, header, table and close order as createPdf, with narrower side
     * margins and the same boolean and exception contract.
     */
    public static boolean createOneLinerPdf(OneLinerPdfGeneratorActivity context, ArrayList<ItemModel> models, File pdfFile, boolean isAnswerLocation) throws IOException {
        Document document = new Document(PageSize.A4);
        FileOutputStream outputStream = null;

        try {

            PdfWriter writer = PdfWriter.getInstance(document, outputStream = new FileOutputStream(pdfFile));
            Bitmap launcherIcon = BitmapFactory
                    .decodeResource(context.getResources(), R.drawable.ic_launcher);
            Bitmap headerIcon = Bitmap.createBitmap(launcherIcon.getWidth(), launcherIcon.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(headerIcon);
            canvas.drawARGB(0, 0, 0, 0);
            final Paint paint = new Paint();
            canvas.drawBitmap(launcherIcon, 0, 0, paint);

            HeaderFooterEvent event = new HeaderFooterEvent(document.getPageSize().getTop(), document.getPageSize().getHeight(), context.getString(R.string.app_name), "https://play.google.com/store/apps/id=" + context.getPackageName(), headerIcon, context.getString(R.string.app_name));
            writer.setPageEvent(event);

            // Side margins are 18 points here instead of 28, and the bottom margin is 101 instead
            // of 121.
            document.setMargins(18f, 18f, 65f, 101f);
            document.open();

            addHeaderTable(context, document, String.valueOf(models.size()));

            PdfPTable table = new PdfPTable(1);
            table.setTotalWidth(document.getPageSize().getRight());
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.setWidths(new int[]{(int) document.getPageSize().getRight()});
            for (int i = 0; i < models.size(); i++) {
                PdfPCell cell = new PdfPCell();
                cell.setVerticalAlignment(Element.ALIGN_CENTER);
                ItemModel model = models.get(i);


                StringBuilder result = new StringBuilder();
                result.append("\n");
                result.append("Q").append(i+1);
                result.append("\u00A0").append(model.question);
                if (isAnswerLocation) {
                    if(model.answer != null) {
                        result.append("\n");
                        result.append("Ans.").append("\u00A0").append("\u00A0").append(model.answer);
                    }else {
                        result.append("\n");
                        result.append("Ans.").append("\u00A0").append("\u00A0");
                    }
                    result.append("\n");
                }
                cell.setPaddingLeft(-13f);

                cell.addElement(createFontParagraph(result.toString()));

                cell.addElement(createEmptyParagraph());
                cell.setBorder(Rectangle.NO_BORDER);
                table.addCell(cell);


            }
            document.add(table);
            document.close();
            return true;
        } catch (DocumentException | FileNotFoundException e) {
            Log.e("DocumentException", e.toString());
            return false;
        } finally {
            // The writer closes the stream with the document; on a failure it is closed here.
            if (outputStream != null) outputStream.close();
        }
    }

    /*adds a banner ad sized to the container width*/
    @SuppressLint("MissingPermission")
    public static void addBannerAd(FragmentActivity activity, FrameLayout frameLayout){

        // Ad unit comes from the Banner string resource, and the view is created fresh on each
        // call.
        BaseAdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.Banner));

        // Clearing first keeps exactly one ad view in the container when this is called again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 before the container has been laid out, which the fallback below handles.
        float adWidthPixels = frameLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Adaptive sizes take width in dp: 1080 pixels at density 2.75 gives 392.7, truncated to
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        // Height is chosen by the ads library for this width in the current orientation, so
        // rotating calls for a fresh call.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns a borderless, right-aligned cell holding one Times Roman 14-point chunk, black bold
     * when isBold is set and plain otherwise, with 10 points of top padding.
     */
    public static PdfPCell createTextCell(String text, boolean isBold) {
        PdfPCell cell = new PdfPCell();
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
        Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
        Paragraph paragraph = new Paragraph();
        Chunk chunkType;
        if (isBold) {
            chunkType = new Chunk(text, boldFont);
        } else {
            chunkType = new Chunk(text, font);
        }
        paragraph.add(chunkType);
        paragraph.setAlignment(Element.ALIGN_RIGHT);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPaddingTop(10);

        cell.addElement(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);

        return cell;
    }

    /**
     * Builds a borderless cell with a blue bold label followed by a plain value. Only a bold cell
     * whose value equals the space resource also gets a black six-underscore blank to write on.
     * Bold cells are right-aligned and the rest left-aligned, and context is used only to read the
     * space resource.
     */
    public static PdfPCell createLabelCell(BaseActivity context, String label, String valuesOfHeader, boolean isBold) {

        PdfPCell cell = new PdfPCell();
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
        Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLUE);
        Font blankFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, BaseColor.BLACK);
        Paragraph paragraph = new Paragraph();
        Chunk lblText = new Chunk(label, boldFont);
        Chunk values = new Chunk(valuesOfHeader, font);

        paragraph.add(lblText);
        paragraph.add(values);
        StringBuilder stringBuilder = new StringBuilder();

        // The blank is always six underscores long and is built on every call, even when it is not
        // used.
        for (int i = 0; i < 6; i++) {
            stringBuilder.append("_");
        }

        // Both conditions must hold for the blank: a bold cell with any other value, such as
        // "____", shows only that value.
        if (isBold) {
            if (valuesOfHeader.equals(context.getString(R.string.space))) {
                paragraph.add(new Chunk(stringBuilder.toString(), blankFont));
            }
            paragraph.setAlignment(Element.ALIGN_RIGHT);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        } else {
            paragraph.setAlignment(Element.ALIGN_LEFT);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        }

        cell.setPaddingTop(10);
        cell.addElement(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);

        return cell;
    }


    /**
     * Builds a multiple-choice paper in which each item is either text or an asset image plus
     * options. In answer mode it adds the answer and a solution, shown as an image or as a
     * separate link row after the item. It keeps the same return and close contract as createPdf.
     * A failure inside an image item is logged and the item is still added, while a failure in a
     * text item propagates.
     */
    public static boolean createQuestionPdf(GeneratePdfActivity context, ArrayList<ItemModel> models, File pdfFile, boolean isAnswerLocation) throws IOException {

        Document document = new Document(PageSize.A4);
        FileOutputStream outputStream = null;

        try {

            PdfWriter writer = PdfWriter.getInstance(document, outputStream = new FileOutputStream(pdfFile));
            Bitmap launcherIcon = BitmapFactory
                    .decodeResource(context.getResources(), R.drawable.ic_launcher);
            Bitmap headerIcon = Bitmap.createBitmap(launcherIcon.getWidth(), launcherIcon.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(headerIcon);
            canvas.drawARGB(0, 0, 0, 0);
            final Paint paint = new Paint();
            canvas.drawBitmap(launcherIcon, 0, 0, paint);

            HeaderFooterEvent event = new HeaderFooterEvent(document.getPageSize().getTop(), document.getPageSize().getHeight(), context.getString(R.string.app_name), "https://play.google.com/store/apps/id=" + context.getPackageName(), headerIcon, context.getString(R.string.app_name));
            writer.setPageEvent(event);

            document.setMargins(18f, 18f, 65f, 101f);
            document.open();

            addHeaderTable(context, document, String.valueOf(models.size()));

            PdfPTable table = new PdfPTable(1);
            table.setTotalWidth(document.getPageSize().getRight());
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.setWidths(new int[]{(int) document.getPageSize().getRight()});




            // Each item adds one question cell and, when a link solution was built, one more row
            // right after it, so the table can hold more rows than items.
            for (int i = 0; i < models.size(); i++) {
                PdfPCell cell = new PdfPCell();
                // Reset for each item, so a link row is only added for the item that created it.
                PdfPCell linkCell = null;
                cell.setVerticalAlignment(Element.ALIGN_CENTER);
                ItemModel model = models.get(i);

                // Text items may embed a figure and options, while image items use the question
                // string as an asset path.
                if (!model.isImage()) {

                    StringBuilder result = new StringBuilder();
                    Image image = null;
                    // "Find x#fig.png" splits into text "Find x" and asset "fig.png"; only the
                    // first two parts are used.
                    if (!model.question().contains("#")) {

                        result.append("\n");
                        result.append("Q").append(i + 1);
                        result.append("\u00A0").append(model.question());
                    } else{
                        String[] parts = model.question().split("#");
                        result.append("\n");
                        result.append("Q").append(i + 1);
                        result.append("\u00A0").append(parts[0]);

                        cell.setPaddingTop(20);
                        // The figure is added to the cell before the question paragraph, so it
                        // appears above the question text.
                        cell.addElement(toPdfImage(loadAssetBitmap(context, parts[1])));
                    }

                    // Options pair up: A and B share a line, C and D the next line, and E goes on
                    // its own line. Each option is followed by two non-breaking spaces and a tab,
                    // and a null option is skipped.
                    if (model.optionA() != null) {
                        result.append("\n");
                        result.append(model.optionA()).append("\u00A0").append("\u00A0").append("\t");
                    }

                    if (model.optionB() != null) {
                        result.append(model.optionB()).append("\u00A0").append("\u00A0").append("\t");
                    }

                    if (model.optionC() != null) {
                        result.append("\n");
                        result.append(model.optionC()).append("\u00A0").append("\u00A0").append("\t");
                    }

                    // D gets no line break before it, so with C null it continues the line after
                    // B.
                    if (model.optionD() != null)
                        result.append(model.optionD());

                    if (model.optionE() != null) {
                        result.append("\n");
                        result.append("\u00A0").append("\u00A0").append("\t");
                        result.append(model.optionE());
                    }

                    if (isAnswerLocation) {
                        if(model.answer() != null) {
                            result.append("\n");
                            result.append("Ans.").append("\u00A0").append("\u00A0").append(model.answer());
                        }else {
                            result.append("\n");
                            result.append("Ans.").append("\u00A0").append("\u00A0");
                        }
                        result.append("\n\n");
                        if (!model.explanation().startsWith("http") && ((model.explanation().contains(".png") && model.explanation().endsWith(".png")) || (model.explanation().contains(".jpg") && model.explanation().endsWith(".jpg")) || (model.explanation().contains(".jpeg") && model.explanation().endsWith(".jpeg")))) {
                            image = toPdfImage(loadAssetBitmap(context, model.explanation()));
                        } else {
                            // Anything that is not a local image is shown as a solution link.
                            String displayText = "Solution: " + model.explanation();
                            BaseFont freeSansBaseFont = null;
                            try {
                                freeSansBaseFont = BaseFont.createFont("assets/FreeSans.ttf", BaseFont.IDENTITY_H, true);
                            } catch (DocumentException | IOException e) {
                                e.printStackTrace();
                            }
                            Font linkFont = new Font(freeSansBaseFont, 12, Font.BOLD, BaseColor.BLUE);
                            Phrase phrase = new Phrase(displayText, linkFont);
                            // The link phrase gets its own table row, which is added after the
                            // question cell.
                            linkCell = new PdfPCell(phrase);

                            // The cell event receives the raw explanation string and is called by
                            // iText when the cell is laid out.
                            linkCell.setCellEvent(new LinkCellEvent(model.explanation()));
                        }
                    }

                    cell.setPaddingLeft(-13f);
                    cell.addElement(createFontParagraph(result.toString()));
                    // toPdfImage returns null for an undecodable asset, so a missing solution
                    // image is skipped here.
                    if (image != null) {
                        cell.addElement(image);
                    }
                } else {
                    try {
                        // Question is an asset path here, and an IOException from opening it skips
                        // the rest of this branch.
                        Image image = toPdfImage(loadAssetBitmap(context, model.question()));

                        // Image items show "Q." and the number in a paragraph of their own above
                        // the picture.
                        cell.addElement(createFontParagraph("\nQ." + (i + 1)));
                        cell.addElement(image);

                        StringBuilder sbQuestions = new StringBuilder();
                        // Layout here is A then B on one line, C then D on the next, and E on its
                        // own line, with three non-breaking spaces between paired options.
                        if (model.optionA() != null) {

                            sbQuestions.append("\n");
                            sbQuestions.append(model.optionA()).append("\u00A0\u00A0\u00A0");
                        }
                        if (model.optionB() != null)
                            sbQuestions.append(model.optionB()).append("\n");

                        if (model.optionC() != null) {

                            sbQuestions.append(model.optionC()).append("\u00A0\u00A0\u00A0");
                        }
                        if (model.optionD() != null)
                            sbQuestions.append(model.optionD()).append("\n");

                        if (model.optionE() != null)
                            sbQuestions.append(model.optionE()).append("\n");

                        // Solution here is either a link row, when it starts with "http", or an
                        // image read from the storage directory rather than from assets. Uppercase
                        // ".PNG" is also accepted, and any other explanation adds nothing.
                        Image solutionImage = null;
                        if (isAnswerLocation) {
                            if(model.answer() != null) {
                                sbQuestions.append("\n");
                                sbQuestions.append("Ans.").append(" ").append(model.answer()).append("\n");
                            }else {
                                sbQuestions.append("\n");
                                sbQuestions.append("Ans.").append("\n");
                            }
                            if (model.explanation().startsWith("http")) {

                                String displayText = "Solution: " + model.explanation();
                                BaseFont freeSansBaseFont = null;
                                try {
                                    freeSansBaseFont = BaseFont.createFont("assets/FreeSans.ttf", BaseFont.IDENTITY_H, true);
                                } catch (DocumentException | IOException e) {
                                    e.printStackTrace();
                                }
                                Font linkFont = new Font(freeSansBaseFont, 12, Font.BOLD, BaseColor.BLUE);
                                Phrase phrase = new Phrase(displayText, linkFont);
                                linkCell = new PdfPCell(phrase);

                                linkCell.setCellEvent(new LinkCellEvent(model.explanation()));

                            } else if ((model.explanation().contains(".PNG") && model.explanation().endsWith(".PNG")) || (model.explanation().contains(".png") && model.explanation().endsWith(".png")) || (model.explanation().contains(".jpg") && model.explanation().endsWith(".jpg")) || (model.explanation().contains(".jpeg") && model.explanation().endsWith(".jpeg"))) {
                                File solutionFile = new File(StorageHelper.getStorageDir(context), model.explanation());
                                // decodeFile gives null for a missing file, so toPdfImage returns
                                // null and nothing is added below.
                                solutionImage = toPdfImage(loadFileBitmap(solutionFile.getPath()));
                            }
                        }


                        cell.addElement(createFontParagraph(sbQuestions.toString()));
                        if (solutionImage != null){
                            cell.addElement(solutionImage);
                        }

                    } catch (IOException | DocumentException e) {
                        // The cell keeps whatever elements were added before the failure and is
                        // still added to the table after the blank paragraph.
                        Log.e("IOException", e.toString());
                    }
                }
                // Blank 10-point paragraph spaces each item from the next.
                cell.addElement(createEmptyParagraph());
                cell.setBorder(Rectangle.NO_BORDER);
                table.addCell(cell);
                if (linkCell != null){
                    table.addCell(linkCell);
                }
            }
            document.add(table);
            document.close();
            return true;
        } catch (DocumentException | FileNotFoundException e) {
            Log.e("DocumentException", e.toString());
            return false;
        } finally {
            // The writer closes the stream with the document; on a failure it is closed here.
            if (outputStream != null) outputStream.close();
        }
    }

    /**
     * Opens an asset by its path inside the app's assets; a missing asset throws IOException.
     * BitmapFactory returns null when the data cannot be decoded.
     */
    public static Bitmap loadAssetBitmap(Context context, String item) throws IOException {
        InputStream stream = context.getAssets().open(item);
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        stream.close();
        return bitmap;
    }

    /**
     * For a PDF task that failed off the main thread: closes its dialog there and says so.
     */
    public static void showPdfFailed(Activity activity, Dialog dialog) {
        // Dismissing the dialog and showing the toast touch the UI, so both run as one task posted
        // to the main thread, in that order.
        AppExecutors.getInstance().mainThread.execute(() -> {
            dialog.dismiss();
            Toast.makeText(activity, "The PDF could not be written.", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap loadFileBitmap(String file) {
        return BitmapFactory.decodeFile(file);
    }

    /**
     * Converts a bitmap into an iText Image fixed at 300 by 300 points; it returns null for a null
     * bitmap or when iText cannot read the bytes, which are logged.
     */
    public static Image toPdfImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is re-encoded as PNG so iText can read it from bytes. The quality value 100
        // has no effect on PNG, which is lossless. A null bitmap, which BitmapFactory returns for
        // an undecodable source or a missing file, gives no image.
        if (bitmap == null) return null;
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        Image image = null;

        try {
            // iText detects the format from the PNG bytes written above.
            image = Image.getInstance(stream.toByteArray());
            image.setAlignment(6);
            image.setScaleToFitLineWhenOverflow(false);
            // Absolute scaling sets both dimensions, so the source aspect ratio is not kept.
            image.scaleAbsolute(300, 300);
        } catch (IOException e) {
            Log.e("IOException", e.toString());
        } catch (BadElementException e) {
            Log.e("BadElementException", e.toString());
        }
        return image;
    }

    /**
     * Reads the font file on every call and embeds it with Identity-H encoding, which addresses
     * glyphs by Unicode. A missing or unreadable font throws, and the PDF builders pass that on.
     */
    public static Paragraph createFontParagraph(String item) throws DocumentException, IOException {
        Paragraph paragraph = new Paragraph(item);
        BaseFont freeSansBaseFont = BaseFont.createFont("assets/FreeSans.ttf", BaseFont.IDENTITY_H, true);
        Font font = new Font(freeSansBaseFont, 12);
        paragraph.setFont(font);
        return paragraph;
    }

    /**
     * Returns a single newline paragraph at 10 points, used as a spacer after each item.
     */
    public static Paragraph createEmptyParagraph() {
        Font font = new Font(Font.FontFamily.UNDEFINED, 10, Font.NORMAL);
        final Paragraph paragraph = new Paragraph("\n");
        paragraph.setFont(font);
        return paragraph;
    }

    /**
     * Returns a new list of 12 topic entries in a fixed order. Each title is paired with an
     * integer, and the integers rise from 1 to 35.
     */
    public static ArrayList<BottomTitle> getTopics() {
        ArrayList<BottomTitle> list = new ArrayList<>();
        BottomTitle bottomTitle = new BottomTitle("भारतीय अर्थव्यवस्था की संरचना", 1);
        list.add(bottomTitle);
        BottomTitle bottomTitle1 = new BottomTitle("राष्ट्रीय-आय", 2);
        list.add(bottomTitle1);
        BottomTitle bottomTitle2 = new BottomTitle("भारत में आर्थिक नियोजन", 4);
        list.add(bottomTitle2);
        BottomTitle bottomTitle3 = new BottomTitle("निर्धनता एवं बेरोजगारी", 7);
        list.add(bottomTitle3);
        BottomTitle bottomTitle4 = new BottomTitle("कृषि-क्षेत्र", 11);
        list.add(bottomTitle4);
        BottomTitle bottomTitle5 = new BottomTitle("मुद्रा एवं पूँजी बाजार", 16);
        list.add(bottomTitle5);
        BottomTitle bottomTitle6 = new BottomTitle("बैंकिग-व्यवस्था", 19);
        list.add(bottomTitle6);
        BottomTitle bottomTitle7 = new BottomTitle("औद्योगिक-क्षेत्र", 23);
        list.add(bottomTitle7);
        BottomTitle bottomTitle8 = new BottomTitle("बजट", 28);
        list.add(bottomTitle8);
        BottomTitle bottomTitle9 = new BottomTitle("वैदेशिक-क्षेत्र", 30);
        list.add(bottomTitle9);
        BottomTitle bottomTitle10 = new BottomTitle("अंतर्राष्ट्रीय वित्तीय संस्थान", 33);
        list.add(bottomTitle10);
        BottomTitle bottomTitle11 = new BottomTitle("Important-Glossary", 35);
        list.add(bottomTitle11);
        return list;

    }
}
