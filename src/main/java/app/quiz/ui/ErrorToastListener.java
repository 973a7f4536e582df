package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.HomeDataAdapter;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Listener whose onError only works when the wrapped fragment is a PdfViewerFragment; any other
 * fragment fails on the cast.
 */
public final class ErrorToastListener implements OnErrorListener, HomeDataAdapter.HomeDataListener {
    public final Fragment f;

    public ErrorToastListener(Fragment f) {
        this.f = f;
    }

    @Override
    public final void onError(Throwable t) {
        PdfViewerFragment pvf = (PdfViewerFragment) this.f;
        // The leading space keeps the toast non-empty even when the message is null, which would
        // otherwise print as "null" alone.
        Toast.makeText(pvf.requireActivity(), " " + t.getMessage(), Toast.LENGTH_SHORT).show();
        pvf.pdfView.setVisibility(View.GONE);
        pvf.progressBar.setVisibility(View.GONE);
        pvf.noPdfTextView.setVisibility(View.VISIBLE);
    }

}
