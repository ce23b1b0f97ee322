package com.google.android.gms.ads.appopen;

import android.content.Context;

import adsdk.LoadRequest;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenLoadCallback;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): AppOpenAd. A load succeeds
 * at once with a placeholder ad; showing it reports shown, then dismissed, like FullScreenAd.
 */
public class AppOpenAd extends FullScreenAd {
    public final String adUnitId;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, FullScreenLoadCallback callback) {
        callback.onAdLoaded(new AppOpenAd(adUnitId));
    }
}
