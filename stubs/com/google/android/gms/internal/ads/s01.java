package com.google.android.gms.internal.ads;

import java.util.regex.Matcher;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Guava JdkMatcher). */
public class s01 {
    public final Matcher a;

    public s01(Matcher a) {
        this.a = a;
    }
}
