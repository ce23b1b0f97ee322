package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer track selector). */
public class pu1 {
    public static g21 j;
}
