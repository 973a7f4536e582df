/*
 * PDF load error callback for the viewer: on any error it hides the PDF view and the progress bar
 * and shows the no-PDF message, without reporting the error itself.
 */
package app.quiz.ui;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public final class ErrorObserver 
    implements OnErrorListener
{
    public final PdfViewerFragment fragment;
    
	public ErrorObserver(PdfViewerFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

	@Override
	public final void onError(Throwable error) {
        this.fragment.pdfView.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.noPdfTextView.setVisibility(View.VISIBLE);
	}
}
