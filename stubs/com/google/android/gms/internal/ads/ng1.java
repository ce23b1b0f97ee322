package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (protobuf ByteString). */
public abstract class ng1 {
    /** Whether this piece is balanced (placed as one unit). */
    public abstract boolean s();

    public abstract int m();
}
