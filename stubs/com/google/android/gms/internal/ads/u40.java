package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (a shared sentinel). */
public final class u40 {
    public static final u40 a = new u40();
}
