/*
 * Handles the result of an interstitial requested on a cache miss. On failure the caller's gate
 * proceeds without an ad. On success the ad is shown at once when immediate display was asked for
 * and the activity is still alive; otherwise it is appended to popCache for later.
 */
package ads.cache;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.im;

import adclient.AdManagerBinder;
import adclient.PaidListenerBinder;

import app.click.AdLoadGate;

import adlog.RemoteLog;

import adsdk.LoadFailure;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenLoadCallback;

import revenue.RevenueReporter;

public final class PopShowCallback extends FullScreenLoadCallback {
   public final boolean launchWhenReady;
   public final Activity activity;
   public final AdLoadGate callback;

   public PopShowCallback(AdLoadGate callback, boolean launchWhenReady, Activity activity) {
      this.callback = callback;
      this.launchWhenReady = launchWhenReady;
      this.activity = activity;
   }

   @Override
   public void onAdFailedToLoad(LoadFailure adError) {
      Log.e("pop_ad", "pop cache failed new");
      if (this.callback != null) {
         this.callback.activity.adDone = true;
         this.callback.activity.proceed();
      }

      AdCacheManager.popCaching = false;
   }

   @Override
   public void onAdLoaded(Object loaded) {
      FullScreenAd ad = (FullScreenAd)loaded;
      CachedAd cachedAd;
      // isFinishing and isDestroyed guard against presenting over an activity that is going away;
      // in that case the ad is cached instead.
      if (this.launchWhenReady && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
         Log.e("pop_ad", "use pop cache success launch");
         ad.setScreenCallback(new PopAdCallback(this.callback));
         // registers the paid-event listener on the underlying ad
         RevenueReporter reporter = new RevenueReporter(12);
         // Same paid-listener registration as a cache hit in showPopAd; a remote failure is only
         // logged.
         im adImpl = (im)ad;
         try {
            AdManagerBinder binder = adImpl.c;
            if (binder != null) {
               binder.setPaidListener(new PaidListenerBinder(reporter));
            }
         } catch (RemoteException e) {
            RemoteLog.logFailure("#007 Could not call remote method.", e);
         }

         if (this.callback != null) {
            this.callback.showAd(ad);
         }

         // The flag must be cleared before cachePop, which would otherwise see a request in flight
         // and skip loading a replacement.
         AdCacheManager.popCaching = false;
         AdCacheManager.cachePop(this.activity);
      } else {
         // Both branches build the same entry and differ only in the log message.
         if (this.launchWhenReady) {
            Log.e("pop_ad", "pop cache success new launch");
            AdCacheManager.popCaching = false;
            cachedAd = new CachedAd();
            cachedAd.timestamp = System.currentTimeMillis();
            cachedAd.ad = ad;
         } else {
            AdCacheManager.popCaching = false;
            Log.e("pop_ad", "pop cache success new");
            cachedAd = new CachedAd();
            cachedAd.timestamp = System.currentTimeMillis();
            cachedAd.ad = ad;
         }

         AdCacheManager.popCache.add(cachedAd);
      }

   }
}
