/*
 * Clears nativeCaching when a background native cache request fails, so a later call can retry.
 */
package ads.cache;

import android.util.Log;

import adsdk.AdEventListener;
import adsdk.LoadFailure;

public final class NativeCacheListener extends AdEventListener {
   @Override
   public void onAdFailedToLoad(LoadFailure adError) {
      AdCacheManager.nativeCaching = false;
      Log.e("native_ad", "native cache failed");
   }
}
