package app.quiz.ui;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BookmarkAdapter2;

/**
 * The object passed in must be a PdfTabsFragment; on swipe it reloads the tab's URL.
 */
public final class RefreshListener implements BookmarkAdapter2.BookmarkListener, SwipeRefreshLayout.OnRefreshListener {

    public final Object object;


    @Override
    public void onRefresh()
    {
        PdfTabsFragment fragment = (PdfTabsFragment)(this.object);

        // The spinner is turned on explicitly and stays until the page load turns it off.
        fragment.swipeRefreshLayout.setRefreshing(true);

        WebView webView = fragment.webView;
        String url = fragment.tabData.secondTabPdf;
        webView.loadUrl(url);
    }

    public RefreshListener(Object object) {

        this.object = object;
    }
}
