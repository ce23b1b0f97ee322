package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** An ads-SDK broadcast target of the copied receiver code: c handles the broadcast. */
public class mb_2 {
    public static final Handler m = new Handler(Looper.getMainLooper());

    public void c() {
    }
}
