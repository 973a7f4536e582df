/*
 * Handles a Volley string response holding JSON with `content` and `title`. It swaps the PDF view
 * and spinner for a WebView and turns on zoom, JavaScript and DOM storage. It then sets the action
 * bar title from `title` and loads `content` as HTML. The swipe-refresh listener is installed only
 * after the JSON parses.
 */
package app.quiz.ui;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


public final class ContentLoadCallback implements Response.Listener<String> {
    public final PdfTabsFragment fragment;

    @Override
    public final void onResponse(String response) {
        // A null response leaves every view as it was.
        if (response != null) {
            // Views are switched before parsing, so a malformed response still shows the web view,
            // just without new content.
            fragment.webView.setVisibility(View.VISIBLE);
            fragment.pdfView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
            fragment.webView.getSettings().setAllowContentAccess(true);
            fragment.webView.getSettings().setBuiltInZoomControls(true);
            fragment.webView.getSettings().setDisplayZoomControls(true);
            fragment.webView.getSettings().setJavaScriptEnabled(true);
            fragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            fragment.webView.getSettings().setDomStorageEnabled(true);
            try {
                JSONObject json = new JSONObject(response);
                String html = json.optString("content");
                String title = json.optString("title");
                if (title != null) {
                    AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                    activity.getSupportActionBar().setTitle(title);
                }
                // The HTML string is loaded directly, with no base URL and no history URL.
                fragment.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
                // The loaded HTML is handed to ReloadListener, so a pull-to-refresh works from
                // this same content rather than a new request.
                fragment.swipeRefreshLayout.setOnRefreshListener(new ReloadListener(fragment, html));
            } catch(JSONException e){
                // A parse failure is only logged; no title is set and no refresh listener is
                // attached.
                Log.e("JSONException", e.toString());
            }
        }
    }   
    public ContentLoadCallback(PdfTabsFragment fragment) {
        this.fragment = fragment;
    }
}
