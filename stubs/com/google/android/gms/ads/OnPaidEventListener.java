package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): listener for the value an ad earned. The stand-in's placeholder ads earn nothing. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
