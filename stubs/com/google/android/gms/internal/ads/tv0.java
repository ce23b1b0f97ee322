package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (an ads exception with a code). */
public class tv0 extends Exception {
    public int a;
}
