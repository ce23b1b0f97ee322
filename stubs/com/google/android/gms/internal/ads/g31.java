package com.google.android.gms.internal.ads;

/** A holder of the f_2 instance it was made for (f_2.P). */
public class g31 {
    public final Object owner;

    public g31(Object owner) {
        this.owner = owner;
    }
}
