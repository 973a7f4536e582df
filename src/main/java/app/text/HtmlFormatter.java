package app.text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the HTML of questions and answers into styled text (HtmlCompat.fromHtml); callers use it
 * under both names.
 */
public final class HtmlFormatter {

    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }

    public static Spanned format(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
