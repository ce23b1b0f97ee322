package logging;

import android.util.Log;

/**
 * Library loggers as the copied code calls them: WorkManager's Logger (get().info) and media3's
 * Log (error).
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Logger", message, throwable);
    }
}
