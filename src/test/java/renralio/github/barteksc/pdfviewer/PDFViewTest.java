package renralio.github.barteksc.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PDFViewTest {

    /** A protected PDF opens with its password: load with the page count, then the default page; a wrong password is an error. */
    @Test
    public void opensWithThePasswordAndReportsAWrongOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "protected.pdf");
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        writer.setEncryption("secret".getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        document.open();
        for (int i = 1; i <= 3; i++) {
            document.add(new Paragraph("page " + i));
            document.newPage();
        }
        document.close();

        PDFView view = new PDFView(app, null);
        List<String> events = new ArrayList<>();
        view.fromFile(file).password("secret").defaultPage(1)
                .onLoad(pages -> events.add("load " + pages))
                .onPageChange((page, count) -> events.add("page " + page + "/" + count))
                .onError(t -> events.add("error"))
                .load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("load 3", "page 1/3"), events);
        assertEquals(3, view.getPageCount());
        view.jumpTo(7, false);
        assertEquals("page 2/3", events.get(2));

        List<Throwable> errors = new ArrayList<>();
        view.fromFile(file).password("wrong").onLoad(pages -> events.add("load again")).onError(errors::add).load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof BadPasswordException);
        assertEquals(0, view.getPageCount());
        assertEquals(3, events.size());
    }
}
