/*
 * Web view client for the tabs fragment's reading view. It hides the progress bar when loading
 * ends and refreshes the bookmark state once menuPrepared is set. It refuses every navigation
 * request.
 */
package app.quiz.ui;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ReadWebViewClient extends WebViewClient {
    public final PdfTabsFragment fragment;

    public ReadWebViewClient(PdfTabsFragment pdfTabsFragment) {
        this.fragment = pdfTabsFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.fragment.progressBar.setVisibility(View.GONE);
        if (fragment.menuPrepared) {
            fragment.refreshBookmarkState();
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Unlike PageWebViewClient, no URL is loaded here, so tapping a link does nothing.
        return true;
    }
}
