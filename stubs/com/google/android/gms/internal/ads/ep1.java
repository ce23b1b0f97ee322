package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer DefaultAnalyticsCollector). */
public abstract class ep1 implements no1 {
    public abstract oo1 g();

    public abstract oo1 l();

    public abstract void i(oo1 eventTime, int eventId, Object event);
}
