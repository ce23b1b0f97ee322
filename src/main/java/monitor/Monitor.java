package monitor;

import android.content.Context;
import android.util.Log;

/**
 * Background monitor started once by the application at launch.
 */
public final class Monitor {
    public static boolean started;

    private Monitor() {
    }

    public static void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        Log.d("Monitor", "started for " + context.getPackageName());
    }
}
