package com.google.android.gms.internal.ads;

import android.util.Log;

/** Outlined string helpers under the short name the code calls: j and k concatenate, u logs an error. */
public class je1 {
    public static String j(String prefix, int value) {
        return prefix + value;
    }

    public static String k(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static void u(String message, Throwable throwable, String tag) {
        Log.e(tag, message + throwable, throwable);
    }
}
