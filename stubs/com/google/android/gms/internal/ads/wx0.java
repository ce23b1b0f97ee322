package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (an event logger). */
public interface wx0 {
    void b(int code, long value, Exception exception);
}
