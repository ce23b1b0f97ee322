/*
 * check looks up the "firebase" remote config and calls fetchAndActivate without reading its
 * result. Any exception from the lookup or the call is logged instead of thrown.
 */
package reflect.proxy;

import android.util.Log;

import platform.PlatformApp;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigRegistry;

/**
 * The ad switches live in remote config; check refreshes them by fetching and activating the
 * remote config again.
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static void check() {
        try {
            RemoteConfig remoteConfig = PlatformApp.getInstance().components.get(RemoteConfigRegistry.class).get("firebase");
            remoteConfig.fetchAndActivate();
        } catch (Exception e) {
            Log.e("ad_switch", "refresh failed", e);
        }
    }
}
