package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer MediaCodecInfo). */
public abstract class or1 {
    public String b;

    public abstract boolean i(p_2 format, boolean checkProfile);
}
