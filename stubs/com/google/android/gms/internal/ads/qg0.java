package com.google.android.gms.internal.ads;

/** An ads-SDK audio capabilities value. */
public class qg0 {
}
