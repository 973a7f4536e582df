package app.quiz.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of the "blog" request: the failure is only logged, the tab keeps its current view.
 */
public final class BlogErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null error into the text "null" instead of throwing.
        Log.e("BlogRequest", String.valueOf(error));
    }
}
