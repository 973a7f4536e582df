/*
 * Web view client for the tabs fragment. It hides the progress bar and stops the refresh indicator
 * once a page finishes loading. Link navigation stays inside the fragment's own web view.
 */
package app.quiz.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageWebViewClient extends WebViewClient {
    public final PdfTabsFragment fragment;

    public PageWebViewClient(PdfTabsFragment pdfTabsFragment) {
        this.fragment = pdfTabsFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL on fragment.webView and returning true keeps a link tap from leaving the
        // app.
        this.fragment.webView.loadUrl(url);
        return true;
    }
}
