package monitor;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside monitoring library that the application starts once at launch: no line
 * of the app tells what that library does, so this one only marks itself started and logs.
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
