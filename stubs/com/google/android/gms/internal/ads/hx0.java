package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Guava FutureCallback). */
public interface hx0 {
    void k(Object result);

    void o(Throwable throwable);
}
