/*
 * Web view client for the viewer fragment's page. When a page finishes loading, it hides the
 * progress bar and stops the pull-to-refresh indicator. Link clicks are sent back into the same
 * web view.
 */
package app.quiz.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ArticleWebViewClient extends WebViewClient {
    public final PdfViewerFragment fragment;

    public ArticleWebViewClient(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Both the spinner and the pull-to-refresh indicator are cleared.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Calling loadUrl and then returning true tells the web view that this code handles the
        // navigation, so the link opens in place rather than in another app.
        this.fragment.webView.loadUrl(url);
        return true;
    }
}
