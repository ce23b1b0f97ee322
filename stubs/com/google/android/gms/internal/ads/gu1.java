package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer track info). */
public class gu1 {
    public gu1(int rendererIndex, zo group, int trackIndex, ju1 parameters, int support) {
    }
}
