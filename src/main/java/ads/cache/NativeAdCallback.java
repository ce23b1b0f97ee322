/*
 * Receives the outcome of loadNative: a loaded native ad, or failure.
 */
package ads.cache;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {
   void onNativeAdLoaded(NativeAd nativeAd);

   void onNativeAdFailed();
}
