/*
 * Callback shared by two screens, each method casting the held fragment to the type it serves.
 * onResponse takes a Volley string response for PdfViewerFragment: it swaps the PDF view for a
 * configured WebView, parses the JSON body and renders its HTML content. onChanged takes test
 * records for TestRecordsFragment and rebuilds its list.
 */
package app.quiz.ui;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.TestRecordAdapter;
import app.base.BaseActivity;

public final class ContentObserver
    implements Response.Listener<String>, androidx.lifecycle.Observer
{
    public final androidx.fragment.app.Fragment fragment;

	@Override
	public final void onResponse(String value) {
		PdfViewerFragment viewer = (PdfViewerFragment)this.fragment;
		
		// A null response leaves the screen untouched.
		if (value != null) 
		{
			viewer.webView.setVisibility(View.VISIBLE);
			viewer.pdfView.setVisibility(View.GONE);
			viewer.progressBar.setVisibility(View.GONE);
			viewer.swipeRefreshLayout.setVisibility(View.VISIBLE);
			
			viewer.webView.getSettings().setAllowContentAccess(true);
			viewer.webView.getSettings().setBuiltInZoomControls(true);
			viewer.webView.getSettings().setDisplayZoomControls(true);
			viewer.webView.getSettings().setJavaScriptEnabled(true);
			viewer.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			viewer.webView.getSettings().setDomStorageEnabled(true);
			
			try 
			{
				JSONObject content = new JSONObject(String.valueOf(value));
				String html = content.optString("content");
				// optString gives an empty string, not null, for a missing key, so an absent title
				// sets an empty title; value is reused here to hold the title.
				value = content.optString("title");
				
				if (value != null)
				{
					((BaseActivity)viewer.requireActivity()).getTitleBar().setTitle(value);
				}
								
				// With a null base URL the page gets about:blank as its base, so relative links in
				// the HTML do not resolve against any server.
				viewer.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
				// The refresh listener is given the parsed HTML.
				viewer.swipeRefreshLayout.setOnRefreshListener(new refresh.ReloadListener(viewer, html));
			}
			catch (JSONException e) 
			{
				// Bad JSON is only logged; the views were already switched to the WebView above.
				Log.e("JSONException", e.toString());
			}
			return;
		}
	}

	@Override
	public final void onChanged(Object value) {
		List list = (List)value;
		
		TestRecordsFragment fragment = (TestRecordsFragment) this.fragment;
		
		// An empty list still gets an adapter, with zero rows, behind the empty-state text.
		if (list.size() == 0) 
		{
			fragment.emptyText.setVisibility(View.VISIBLE);
		}
		else 
		{
			fragment.emptyText.setVisibility(View.GONE);
		}
        
		TestRecordAdapter adapter = new TestRecordAdapter((ArrayList)list);
		fragment.recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
        
		adapter.listener = new ClickListenerImpl(fragment);
	}

	public ContentObserver(androidx.fragment.app.Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
