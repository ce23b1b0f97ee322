/*
 * A static helper that builds the WebActivity Intent and starts it from any Context in one call;
 * the class has no instances.
 */
package web;

import android.content.Context;
import android.content.Intent;

import app.activity.WebActivity;

/**
 * Opens a page in the app's WebActivity, with its title (key_title) and address (key_url).
 */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static void openUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }
}
