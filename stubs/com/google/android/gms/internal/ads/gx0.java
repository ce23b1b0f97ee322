package com.google.android.gms.internal.ads;

/** An ads-SDK screen-state holder of the copied receiver code: b is screen off, a reports it. */
public class gx0 {
    public boolean b;
    public Object c;

    public void a(boolean screenOff, Object listener) {
    }
}
