package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): MobileAds. initialize completes at once and reports the MobileAds adapter ready (state 2).
 */
public final class MobileAds {
    public static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete(new x7.b_2(Collections.singletonMap("com.google.android.gms.ads.MobileAds", new x7.a_2(2))));
        }
    }
}
