package com.google.android.gms.internal.ads;

/** The ads SDK's network type observer: h stores a network type. */
public class pe0 {
    public int networkType;

    public static void h(pe0 observer, int networkType) {
        observer.networkType = networkType;
    }
}
