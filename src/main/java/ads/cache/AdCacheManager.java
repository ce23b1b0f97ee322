/*
 * Keeps in-memory caches of interstitial (pop) and native ads and serves callers from them. Each
 * entry expires one hour after it was loaded, and the has* checks prune expired entries before
 * answering. On a miss a fresh request is made. The popCaching and nativeCaching flags stop a
 * second request of the same kind from starting while one is loading. Pop ads report their outcome
 * through the caller's AdLoadGate, and native ads through NativeAdCallback.
 */
package ads.cache;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.im;

import adclient.AdManagerBinder;
import adclient.PaidListenerBinder;

import app.click.AdLoadGate;

import adlog.RemoteLog;

import adsdk.LoadRequest;
import adsdk.NativeLoader;
import adsdk.NativeLoaderBuilder;
import adsdk.RequestBuilder;

import app.support.PlatformAdapter;

import fullscreen.FullScreenAd;

import java.util.concurrent.CopyOnWriteArrayList;

import reflect.proxy.AdSwitch;

import revenue.RevenueReporter;

public final class AdCacheManager {
   public static final CopyOnWriteArrayList popCache = new CopyOnWriteArrayList();
   public static final CopyOnWriteArrayList nativeCache = new CopyOnWriteArrayList();
   public static boolean popCaching;
   public static boolean nativeCaching;

   public static boolean hasNativeCache() {
      CopyOnWriteArrayList cache = nativeCache;
      int index = cache.size();

      // Walks from the last index down, so removing an entry does not shift the ones still to be
      // checked. An entry loaded 3,700,000 ms ago exceeds the 3,600,000 ms hour and is dropped.
      while(true) {
         --index;
         if (-1 >= index) {
            return !cache.isEmpty();
         }

         CachedAd cachedAd = (CachedAd)cache.get(index);
         if (System.currentTimeMillis() - cachedAd.timestamp > 3600000L) {
            cache.remove(index);
         }
      }
   }

   public static boolean hasPopCache() {
      CopyOnWriteArrayList cache = popCache;
      int index = cache.size();

      while(true) {
         --index;
         if (-1 >= index) {
            return !cache.isEmpty();
         }

         CachedAd cachedAd = (CachedAd)cache.get(index);
         if (System.currentTimeMillis() - cachedAd.timestamp > 3600000L) {
            cache.remove(index);
         }
      }
   }

   public static void cacheNative(Context context) {
      if (!hasNativeCache()) {
         // A request is already in flight, so nothing new is started.
         if (nativeCaching) {
            Log.e("native_ad", "native is caching，need wait");
         } else {
            Log.e("native_ad", "start native cache request");
            nativeCaching = true;
            NativeLoaderBuilder builder = new NativeLoaderBuilder(context, "YOUR_NATIVE_AD_UNIT_ID");
            builder.withNativeHandler(new PlatformAdapter(0));
            builder.withListener(new NativeCacheListener());
            NativeLoader adLoader = builder.build();
            RequestBuilder req = new RequestBuilder();
            adLoader.load(new LoadRequest(req));
         }
      }
   }

   public static void cachePop(Activity activity) {
      if (!hasPopCache()) {
         if (popCaching) {
            Log.e("pop_ad", "pop is caching，need wait");
         } else {
            Log.e("pop_ad", "start pop cache request");
            popCaching = true;
            RequestBuilder adRequest = new RequestBuilder();
            FullScreenAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new LoadRequest(adRequest), new PopCacheListener());
         }
      }
   }

   public static void loadNative(Activity context, NativeAdCallback callback, boolean nativeSwitchClosed) {
      if (nativeSwitchClosed) {
         AdSwitch.check();
         Log.e("native_ad", "native ad switch is closed , no show native");
         // With the switch closed the caller is told of failure at once, so it need not wait.
         callback.onNativeAdFailed();
      } else if (hasNativeCache()) {
         Log.e("native_ad", "use native cache request");
         CopyOnWriteArrayList cache = nativeCache;
         // Takes the oldest entry, since new ones are appended at the end.
         NativeAd nativeAd = ((CachedAd)cache.remove(0)).nativeAd;
         callback.onNativeAdLoaded(nativeAd);
         Log.e("native_ad", "native cache left size is " + cache.size() + " ");
         if (nativeAd != null) {
            nativeAd.i(new RevenueReporter(10));
         }

         // Requests a replacement; this does nothing if entries are still cached or a load is
         // running.
         cacheNative(context);
      } else if (nativeCaching) {
         // Only logs; the callback is not invoked in this case.
         Log.e("native_ad", "native is caching，need wait");
      } else {
         Log.e("native_ad", "start native cache request new");
         nativeCaching = true;
         NativeLoaderBuilder builder = new NativeLoaderBuilder(context, "YOUR_NATIVE_AD_UNIT_ID");
         builder.withNativeHandler(new PlatformAdapter(1));
         // Type 1 makes the listener report a failed load to this callback and clear
         // nativeCaching.
         builder.withListener(new BannerNativeListener(1, callback));
         NativeLoader adLoader = builder.build();
         RequestBuilder req = new RequestBuilder();
         adLoader.load(new LoadRequest(req));
      }
   }

   public static void showPopAd(Activity context, AdLoadGate callback, boolean mustShow, boolean popSwitchClosed) {
      // Reset before any ad is shown; PopAdCallback sets it again when an ad opens.
      ActivityTracker.adActivityOpen = false;
      if (popSwitchClosed) {
         AdSwitch.check();
         Log.e("pop_ad", "pop ad switch is closed , no show pop");
         if (callback != null) {
            // Marking the gate done and proceeding lets the caller continue as if the ad had
            // finished.
            callback.activity.adDone = true;
            callback.activity.proceed();
         }

      } else if (hasPopCache()) {
         CopyOnWriteArrayList cache = popCache;
         CachedAd cachedAd = (CachedAd)cache.remove(0);
         Log.e("pop_ad", "pop cache left size is " + cache.size() + " ");
         FullScreenAd ad = cachedAd.ad;
         if (ad != null) {
            // The callback forwards close, show-failure and click events to the gate.
            ad.setScreenCallback(new PopAdCallback(callback));
         }

         FullScreenAd paidAd = cachedAd.ad;
         if (paidAd != null) {
            // registers the paid-event listener on the underlying ad
            RevenueReporter reporter = new RevenueReporter(8);
            // Casts to im to reach its binder c; a failed remote call is logged and does not stop
            // the ad from being shown.
            im adImpl = (im)paidAd;
            try {
               AdManagerBinder binder = adImpl.c;
               if (binder != null) {
                  binder.setPaidListener(new PaidListenerBinder(reporter));
               }
            } catch (RemoteException e) {
               RemoteLog.logFailure("#007 Could not call remote method.", e);
            }
         }

         Log.e("pop_ad", "use pop cache request");
         // With mustShow the gate's showAd presents the ad; otherwise it is shown directly on the
         // given activity.
         if (mustShow) {
            if (callback != null) {
               callback.showAd(cachedAd.ad);
            }
         } else {
            FullScreenAd shownAd = cachedAd.ad;
            if (shownAd != null) {
               shownAd.show(context);
            }
         }
      } else if (popCaching) {
         Log.e("pop_ad", "pop is caching，need wait");
      } else {
         Log.e("pop_ad", "pop cache or request new");
         popCaching = true;
         RequestBuilder adRequest = new RequestBuilder();
         // PopShowCallback either shows the freshly loaded ad or stores it in the cache, depending
         // on mustShow and whether the activity is still alive.
         FullScreenAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", new LoadRequest(adRequest), new PopShowCallback(callback, mustShow, context));
      }
   }

   public static void showPopAdWithDefaults(Activity context, AdLoadGate callback, boolean mustShow, int mask) {
      // Bit 4 of the mask forces mustShow to false. A mask of 6 gives 6 & 4 = 4, so the ad is
      // shown directly, while a mask of 2 keeps the caller's value. The switch is always treated
      // as open.
      showPopAd(context, callback, (mask & 4) != 0 ? false : mustShow, false);
   }
}
