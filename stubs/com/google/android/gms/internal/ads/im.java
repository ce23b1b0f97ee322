package com.google.android.gms.internal.ads;

import adclient.AdManagerBinder;

import fullscreen.FullScreenAd;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): the interstitial implementation; c is its client. */
public class im extends FullScreenAd {
    public final String adUnitId;
    public AdManagerBinder c = new AdManagerBinder();

    public im(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
