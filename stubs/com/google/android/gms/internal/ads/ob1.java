package com.google.android.gms.internal.ads;

import security.KeyProvider;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Tink Random). */
public final class ob1 {
    public static KeyProvider a;
}
