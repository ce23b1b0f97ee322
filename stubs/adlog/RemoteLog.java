package adlog;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): its client-side error log. */
public final class RemoteLog {
    private RemoteLog() {
    }

    public static void logFailure(String message, Exception e) {
        Log.w("Ads", message, e);
    }
}
