package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): told when MobileAds initialisation is complete. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(x7.b_2 status);
}
