package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): a loaded native ad with its texts; i is setOnPaidEventListener. */
public abstract class NativeAd {
    public OnPaidEventListener paidEventListener;

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public void i(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }
}
