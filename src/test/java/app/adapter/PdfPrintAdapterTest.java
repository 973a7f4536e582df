/*
 * Checks PdfPrintAdapter under Robolectric with a real activity. A 40000-byte file is passed
 * through onWrite into a descriptor on a second file, and the test compares the callback results
 * and the copied bytes. It then calls onFinish on adapters built with the last constructor
 * argument false, then true, checking the activity's finishing state after each.
 */
package app.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfPrintAdapterTest {

    /** Print: the generated PDF is copied whole to the print framework, and the host closes only when asked. */
    @Test
    public void printCopiesTheFileAndFinishesOnlyWhenAsked() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File pdf = new File(activity.getFilesDir(), "sheet.pdf");
        byte[] bytes = new byte[40000];
        // The bytes cycle through all 256 values, so a shifted or truncated copy fails the array
        // comparison.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(pdf.toPath(), bytes);
        File out = new File(activity.getFilesDir(), "printed.pdf");
        List<String> results = new ArrayList<>();
        PdfPrintAdapter adapter = new PdfPrintAdapter(activity, pdf.getPath(), false);
        // try-with-resources closes the descriptor after onWrite, before the output file is read
        // back.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override public void onWriteFinished(PageRange[] pages) { results.add("finished"); }
                @Override public void onWriteCancelled() { results.add("cancelled"); }
                @Override public void onWriteFailed(CharSequence error) { results.add("failed"); }
            });
        }
        // Exactly one entry, "finished", means no failure or cancel callback also fired.
        assertEquals(List.of("finished"), results);
        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
        // The false adapter must be checked first, because once the activity is finishing that
        // state cannot be undone.
        adapter.onFinish();
        assertEquals(false, activity.isFinishing());
        new PdfPrintAdapter(activity, pdf.getPath(), true).onFinish();
        assertEquals(true, activity.isFinishing());
    }
}
