package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Tink Bytes). */
public final class dg1 {
    public final byte[] a;

    private dg1(byte[] a) {
        this.a = a;
    }

    public static dg1 a(byte[] bytes) {
        return new dg1(bytes.clone());
    }

    public final byte[] b() {
        return a.clone();
    }
}
