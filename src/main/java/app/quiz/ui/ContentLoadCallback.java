package app.quiz.ui;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Takes a JSON string with "content" and "title" and shows the content as HTML in the fragment's
 * web view.
 */
public final class ContentLoadCallback implements Response.Listener<String> {
    public final PdfTabsFragment fragment;

    @Override
    public final void onResponse(String o) {
        String str = (String) o;
        if (str != null) {
            PdfTabsFragment d = fragment;
            d.webView.setVisibility(View.VISIBLE);
            d.pdfView.setVisibility(View.GONE);
            d.progressBar.setVisibility(View.GONE);
            d.swipeRefreshLayout.setVisibility(View.VISIBLE);
            // JavaScript, popups and DOM storage are enabled before loading, so scripts in the
            // content run.
            d.webView.getSettings().setAllowContentAccess(true);
            d.webView.getSettings().setBuiltInZoomControls(true);
            d.webView.getSettings().setDisplayZoomControls(true);
            d.webView.getSettings().setJavaScriptEnabled(true);
            d.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            d.webView.getSettings().setDomStorageEnabled(true);
            try {
                JSONObject json = new JSONObject(str);
                String html = json.optString("content");
                String title = json.optString("title");
                // optString never returns null, so this is always true; a missing title sets an
                // empty title.
                if (title != null) {
                    AppCompatActivity activity = (AppCompatActivity) d.requireActivity();
                    activity.getSupportActionBar().setTitle(title);
                }
                // With a null base URL, relative links in the content do not resolve to any site.
                d.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
                // Pull-to-refresh reloads this same html instead of fetching it again.
                d.swipeRefreshLayout.setOnRefreshListener(new ReloadListener(d, html));
            } catch(JSONException e){
                Log.e("JSONException", e.toString());
            }
        } else {
            PdfTabsFragment f = fragment;
            String[] strArr = PdfTabsFragment.PERMISSIONS_STORAGE;
            f.getClass();
        }
    }   
    public ContentLoadCallback(PdfTabsFragment fragment) {
        this.fragment = fragment;
    }
}
