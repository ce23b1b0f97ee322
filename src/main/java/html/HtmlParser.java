/*
 * Wraps Html.fromHtml with a fixed mode, so callers pass only the source.
 */
package html;

import android.text.Html;
import android.text.Spanned;

/** Parses HTML text the way Html.fromHtml does in its legacy mode. */
public final class HtmlParser {
    private HtmlParser() {
    }

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
