package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Guava ImmutableCollection.Builder). */
public final class l21 {
    /** The capacity to grow to so that needed slots fit. */
    public static int d(int length, int needed) {
        if (needed < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        int capacity = length + (length >> 1) + 1;
        if (capacity < needed) {
            capacity = Integer.highestOneBit(needed - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
