package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer track info factory). */
public interface yr1 {
    k31 j(int rendererIndex, zo group, int[] support);
}
