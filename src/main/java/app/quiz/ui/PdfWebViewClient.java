/*
 * Web view client for the PDF viewer page. When a page finishes loading, it hides the progress
 * bar, stops the refresh indicator and, once the options menu has been created, refreshes the
 * bookmark state.
 */
package app.quiz.ui;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PdfWebViewClient extends WebViewClient {
    public final PdfViewerFragment fragment;

    public PdfWebViewClient(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        // While menuCreated is false, the bookmark refresh is skipped for this load.
        if (fragment.menuCreated) {
            fragment.refreshBookmarkState();
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning true for every request blocks all link navigation, so the loaded page stays in
        // place.
        return true;
    }
}
