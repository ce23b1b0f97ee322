package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Guava ImmutableList). */
public abstract class r21 extends k31 {
    public static void v(r21 list) {
    }

    /**
     * Always throws, unlike Guava, which wraps the items as a list.
     */
    public static r21 u(int count, Object[] items) {
        throw new UnsupportedOperationException();
    }
}
