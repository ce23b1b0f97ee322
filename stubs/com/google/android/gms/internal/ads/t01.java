package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Guava JdkPattern). */
public class t01 extends q01 {
    public final Pattern a;

    public t01(Pattern a) {
        this.a = a;
    }
}
