package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer track selection). */
public class bu1 {
    public final zo a;
    public final int[] b;

    public bu1(zo group, int[] tracks) {
        this.a = group;
        this.b = tracks;
    }
}
