package com.google.android.gms.internal.ads;

import android.os.Bundle;
import codec.CryptoHolder;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer MediaCodecAdapter input). */
public interface mu1 {
    void i(int index, int size, long presentationTimeUs, int flags);

    void r(int index, CryptoHolder cryptoHolder, long presentationTimeUs);

    void b(Bundle bundle);
}
