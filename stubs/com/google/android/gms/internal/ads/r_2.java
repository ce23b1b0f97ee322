package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer video frame callbacks). */
public interface r_2 {
    void l();

    void n();
}
