package app.quiz.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler that reloads the stored HTML string into the tab's WebView.
 */
public final class ReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PdfTabsFragment fragment;
    public final String html;

    public ReloadListener(PdfTabsFragment pdfTabsFragment, String str) {
        this.fragment = pdfTabsFragment;
        this.html = str;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        fragment.swipeRefreshLayout.setRefreshing(true);
        // The html field holds HTML markup, not an address; it is loaded as UTF-8 data with no base
        // URL.
        fragment.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
        // Refreshing is turned off right after the load call returns, without waiting for the page
        // to finish.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
