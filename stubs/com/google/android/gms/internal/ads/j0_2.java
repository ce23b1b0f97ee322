package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): NativeAd.OnNativeAdLoadedListener under its short name; f receives the loaded ad. */
public interface j0_2 {
    void f(sp nativeAd);
}
