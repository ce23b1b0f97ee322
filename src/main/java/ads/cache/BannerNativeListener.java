/*
 * Load listener shared by banner and native requests, chosen by type: 0 treats target as the
 * banner's FrameLayout, and any other value treats it as a NativeAdCallback.
 */
package ads.cache;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import adsdk.AdEventListener;
import adsdk.LoadFailure;

public final class BannerNativeListener extends AdEventListener {
   public final int type;
   public final Object target;

   public BannerNativeListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void onAdFailedToLoad(LoadFailure adError) {
      // Banner failures are only logged; the native path tells the caller and clears nativeCaching
      // so that a later request can start.
      switch(this.type) {
         case 0:
            Log.e("banner_ad", "onAdFailedToLoad code is " + adError.code);
            Log.e("banner_ad", "onAdFailedToLoad msg is " + adError.message);
            Log.e("banner_ad", "onAdFailedToLoad cause is " + adError.cause);
            break;
         default:
            NativeAdCallback callback = (NativeAdCallback)this.target;
            if (callback != null) {
               callback.onNativeAdFailed();
            }

            AdCacheManager.nativeCaching = false;
            Log.e("native_ad", "native cache failed new");
      }

   }

   @Override
   public void onAdLoaded() {
      switch(this.type) {
         case 0:
            ((FrameLayout)this.target).setVisibility(View.VISIBLE);
            Log.e("banner_ad", "onAdLoaded");
         default:
      }
   }

   @Override
   public void onAdClosed() {
      switch(this.type) {
         case 0:
            Log.e("banner_ad", "onAdClosed");
         default:
      }
   }
}
