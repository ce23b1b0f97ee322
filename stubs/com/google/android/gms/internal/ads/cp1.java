package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer media load data). */
public class cp1 {
    public cp1(int dataType, int trackType) {
    }
}
