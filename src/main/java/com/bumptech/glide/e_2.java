package com.bumptech.glide;

import android.os.Handler;

/**
 * The app's shared main-thread Handler, created on first use by the code that posts to it.
 */
public final class e_2 {
    public static Handler c;

    private e_2() {
    }
}
