/*
 * Decides per link whether the WebView keeps navigating: http and https pages load in place, and
 * every other scheme goes to the activity as an ACTION_VIEW intent.
 */
package web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the app's web screens (kind 3: WebActivity). Web links stay in the page's
 * WebView; other links (mail, market ...) go to the app that handles them.
 */
public final class AppWebViewClient extends WebViewClient {
    public final int kind;
    public final Activity activity;

    public AppWebViewClient(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // false lets the WebView load the URL itself.
            return false;
        }
        // If no app opens the link, the exception is printed and the link still counts as handled,
        // so the page stays put.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
