/*
 * Starts the mobile ads SDK with an init callback. It also asks the app-open ad, if one exists, to
 * load right away without waiting for that callback.
 */
package ads;

import android.content.Context;

import ads.cache.ActivityTracker;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK (once consent allows it). When it is ready, native ads are prefetched
 * (app.init.tasks.AdsInitializer) and the app-open ad is loaded.
 */
public final class AdsInitializer {
    private AdsInitializer() {
    }

    public static void initialize(Context context) {
        // Written with its full name because the handler class has the same simple name as this
        // class.
        app.init.tasks.AdsInitializer handler = new app.init.tasks.AdsInitializer(context);
        MobileAds.initialize(context, handler::handleInitStatus);
        if (ActivityTracker.appOpenAd != null) {
            ActivityTracker.appOpenAd.load(context);
        }
    }
}
