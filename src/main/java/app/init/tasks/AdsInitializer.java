/*
 * When the init status reports the adapter stored under the MobileAds class name in state 2, this
 * sets CleanerApp.initialized and starts native ad caching with the held context; a missing
 * adapter or any other state changes nothing.
 */
package app.init.tasks;

import android.content.Context;

import app.core.CleanerApp;

import ads.cache.AdCacheManager;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import x7.a_2;
import x7.b_2;

public final class AdsInitializer {
    public final Context context;

    public AdsInitializer(Context context) {
        this.context = context;
    }

    public final void handleInitStatus(b_2 status) {
        Context _tmp = this.context;
        Intrinsics.checkNotNullParameter(_tmp, "$context");
        Map map = status.h();
        a_2 adapterStatus = (a_2) map.get("com.google.android.gms.ads.MobileAds");
        if (adapterStatus == null) {
            return;
        }
        // 2 is the ready state of the ads adapter
        boolean status2 = adapterStatus.a() == 2;
        if (status2) {
            CleanerApp.initialized = true;
            AdCacheManager.cacheNative(_tmp);
        }
    }
}
