/*
 * Feeds a PDF file that already exists at filePath to the Android print framework. The framework
 * calls onLayout to learn about the document, then onWrite to receive its bytes, then onFinish
 * when it is done with the adapter. onWrite copies the file byte for byte into the supplied
 * descriptor. onFinish closes the hosting activity when finishOnDone is set.
 */
package app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public Activity activity;
    /**
     * When true, the activity is finished as soon as the framework calls onFinish.
     */
    public boolean finishOnDone;
    public String filePath;

    public PdfPrintAdapter(FragmentActivity activity, String filePath, boolean finishOnDone) {

        this.activity = activity;
        this.filePath = filePath;
        this.finishOnDone = finishOnDone;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.finishOnDone) {
            this.activity.finish();
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A cancelled layout must be reported through onLayoutCancelled so the framework stops
        // waiting for a layout result.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            // The page count is left unknown; the layout is reported as changed
            // whenever the attributes differ.
            layoutResultCallback.onLayoutFinished(new PrintDocumentInfo.Builder(" file name").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build(), !newAttributes.equals(oldAttributes));
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        // A 16 KiB buffer, so the file is streamed in chunks rather than loaded whole.
        byte[] buffer = new byte[16384];
        InputStream fileInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(this.filePath));
            fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            while (true) {
                int read = fileInputStream.read(buffer);
                // Cancellation is checked before each write, so a cancelled job stops within one
                // buffer of data.
                if (read < 0 || cancellationSignal.isCanceled()) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // If the signal is set after the loop, the copy stopped early, so a partial output is
            // not reported as finished.
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
            } else {
                // The whole file is always sent, so all pages are reported written whatever the
                // requested pageRanges were.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any failure, such as a missing file, ends in onWriteFailed with the exception's
            // message.
            writeResultCallback.onWriteFailed(e.getMessage());
            Log.e("Exception", e.toString());
        } finally {
            // Both streams are closed here on every path. A null stream is one whose open failed
            // or was never reached.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            }
        }
    }
}
