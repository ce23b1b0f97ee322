/*
 * Stores an interstitial loaded in the background in popCache, stamped with its load time for the
 * one-hour expiry. popCaching is cleared on both success and failure, so cachePop can request
 * again.
 */
package ads.cache;

import android.util.Log;

import adsdk.LoadFailure;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenLoadCallback;

public final class PopCacheListener extends FullScreenLoadCallback {
   @Override
   public void onAdFailedToLoad(LoadFailure adError) {
      AdCacheManager.popCaching = false;
      Log.e("pop_ad", "pop cache failed");
   }

   @Override
   public void onAdLoaded(Object loaded) {
      FullScreenAd ad = (FullScreenAd)loaded;
      Log.e("pop_ad", "pop cache success");
      AdCacheManager.popCaching = false;
      CachedAd cachedAd = new CachedAd();
      cachedAd.timestamp = System.currentTimeMillis();
      cachedAd.ad = ad;
      AdCacheManager.popCache.add(cachedAd);
   }
}
