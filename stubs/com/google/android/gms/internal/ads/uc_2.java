package com.google.android.gms.internal.ads;

/** An ads-SDK broadcast target of the copied receiver code: c handles the broadcast kind. */
public class uc_2 {
    public static Object p;

    public void c(int kind) {
    }
}
