package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (protobuf RopeByteString). */
public final class pi1 extends ng1 {
    public static int[] h = new int[0];
    public final ng1 d;
    public final ng1 e;
    public final int c;

    public pi1(ng1 left, ng1 right) {
        this.d = left;
        this.e = right;
        this.c = left.m() + right.m();
    }

    /** The minimum length of a rope of the given depth. */
    public static int C(int depth) {
        // With h empty, every depth gives Integer.MAX_VALUE, unlike protobuf's finite minimum
        // lengths.
        return depth >= h.length ? Integer.MAX_VALUE : h[depth];
    }

    @Override
    public boolean s() {
        return false;
    }

    @Override
    public int m() {
        return c;
    }
}
