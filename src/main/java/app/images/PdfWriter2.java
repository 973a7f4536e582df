package app.images;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves the document at a URL to a file; a partial file is removed when the transfer fails.
 */
public final class PdfWriter2 {
    /**
     * Returns true once the whole document is written to file. The progress dialog is only shown
     * by the caller; it is dismissed on the main thread afterwards.
     */
    public static boolean write(String url, File file, ProgressDialog progress) {
        try {
            URLConnection connection = new URL(url).openConnection();
            // The limits are 15 s to connect and 30 s between reads. With the default of zero, a
            // stalled server would block the calling thread without end.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Both streams are closed before returning, also when the copy throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            // A malformed URL also lands here. Whatever was written is deleted and false is
            // returned.
            file.delete();
            return false;
        }
    }
}
