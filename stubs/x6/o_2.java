package x6;

import android.os.Handler;
import android.os.Looper;

/** A library's main-thread handler holder: f gives the shared main-looper Handler. */
public final class o_2 {
    private static Handler handler;

    private o_2() {
    }

    public static synchronized Handler f() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
