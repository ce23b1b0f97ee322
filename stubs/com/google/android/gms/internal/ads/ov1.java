package com.google.android.gms.internal.ads;

import android.view.Surface;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer MediaCodecVideoRenderer). */
public abstract class ov1 {
    public Surface K0;
    public q_2 A0;
    public boolean N0;

    public abstract void p0(int dropped, int skipped);
}
