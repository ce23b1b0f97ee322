package com.google.android.gms.internal.ads;

import android.view.Surface;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer video event dispatcher task). */
public class n_2 implements Runnable {
    public n_2(q_2 dispatcher, Surface surface, long renderTimeMs) {
    }

    @Override
    public void run() {
    }
}
