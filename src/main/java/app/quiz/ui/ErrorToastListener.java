/*
 * When PDF loading fails, shows the error message as a short toast and replaces the PDF view and
 * progress bar with the no-PDF text. The held fragment must be a PdfViewerFragment, or `onError`
 * fails on its cast.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.HomeDataAdapter;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public final class ErrorToastListener implements OnErrorListener, HomeDataAdapter.HomeDataListener {
    public final Fragment fragment;

    public ErrorToastListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable t) {
        PdfViewerFragment viewer = (PdfViewerFragment) this.fragment;
        Toast.makeText(viewer.requireActivity(), " " + t.getMessage(), Toast.LENGTH_SHORT).show();
        viewer.pdfView.setVisibility(View.GONE);
        viewer.progressBar.setVisibility(View.GONE);
        viewer.noPdfTextView.setVisibility(View.VISIBLE);
    }

}
