package d2;

import android.util.Log;

/** media3 Log as the copied code calls it: d is e(tag, message, throwable). */
public final class o_2 {
    private o_2() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
