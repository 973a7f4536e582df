package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.quiz.ui.PdfViewerFragment;

/**
 * Pull-to-refresh of the first tab's "weblink" page: reloads the tab's URL; the WebView client
 * stops the spinner when the page is done.
 */
public final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PdfViewerFragment fragment;

    public WebRefreshListener(PdfViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefreshLayout.setRefreshing(true);
        // Loads the stored URL again rather than the current page, so the tab goes back to its
        // first page even after the user has followed links.
        fragment.webView.loadUrl(fragment.mPdfTab.firstTabPdf);
    }
}
