package com.google.android.gms.internal.ads;

/** The ads SDK's copy of a Guava AbstractFuture waiter node. */
public class g51 {
}
