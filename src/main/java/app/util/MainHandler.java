/*
 * Static field with no initializer, so it is null until some caller assigns it.
 */
package app.util;

import android.os.Handler;

/**
 * The app's shared main-thread Handler, created on first use by the code that posts to it.
 */
public final class MainHandler {
    public static Handler handler;

    private MainHandler() {
    }
}
