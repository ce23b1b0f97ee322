package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (a load tracker). */
public abstract class kw0 {
    public final AtomicBoolean j = new AtomicBoolean();
    public final AtomicBoolean m = new AtomicBoolean();
    public wv0 i;

    public abstract void p(Object result);

    public abstract void b(boolean failed);
}
