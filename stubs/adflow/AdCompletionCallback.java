package adflow;

import android.app.Activity;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): a loaded full-screen ad that is ready; onComplete shows it over the given activity. */
public interface AdCompletionCallback {
    void onComplete(Activity activity);
}
