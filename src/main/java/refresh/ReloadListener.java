package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.quiz.ui.PdfViewerFragment;

/**
 * Pull-to-refresh of the first tab's "blog" content: reloads the stored HTML string into the
 * WebView.
 */
public final class ReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PdfViewerFragment fragment;
    public final String html;

    public ReloadListener(PdfViewerFragment fragment, String html) {
        this.fragment = fragment;
        this.html = html;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefreshLayout.setRefreshing(true);
        // Reloads from the string captured at construction, with no base or history URL; nothing
        // is fetched.
        fragment.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
        // loadDataWithBaseURL returns before the page is drawn, so the spinner is stopped right
        // away.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
