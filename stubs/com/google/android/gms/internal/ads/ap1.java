package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer analytics event). */
public class ap1 {
    public ap1(oo1 eventTime, int type, pv value) {
    }
}
