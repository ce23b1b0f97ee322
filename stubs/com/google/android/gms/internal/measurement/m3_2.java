package com.google.android.gms.internal.measurement;

/** Holder of a media3 listener in the copied code (MessageTask mode 5): c is the listener. */
public class m3_2 {
    public Object c;
}
