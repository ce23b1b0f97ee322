package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (a settable future). */
public abstract class rz0 {
    public abstract boolean cancel(boolean mayInterrupt);

    public abstract boolean f(Object value);

    public abstract boolean g(Throwable throwable);
}
