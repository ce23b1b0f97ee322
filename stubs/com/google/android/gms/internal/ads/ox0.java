package com.google.android.gms.internal.ads;

/** The ads SDK's audio capabilities receiver: c takes new capabilities; i and j are its inputs. */
public class ox0 {
    public Object i;
    public Object j;

    public void c(Object capabilities) {
    }
}
