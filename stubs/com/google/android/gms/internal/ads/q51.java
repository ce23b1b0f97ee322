package com.google.android.gms.internal.ads;

import java.util.Set;

/** Guava's AggregateFutureState as the copied helper reads it: h the seen-exceptions set, i the remaining count. */
public class q51 {
    public volatile Set h;
    public volatile int i;
}
