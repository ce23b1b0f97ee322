package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (backoff state). */
public class wv0 {
    public long a;
    public long c;
    public long e;
}
