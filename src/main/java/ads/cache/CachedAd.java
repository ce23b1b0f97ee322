/*
 * One cached pop or native ad, with its load time for expiry.
 */
package ads.cache;

import com.google.android.gms.ads.nativead.NativeAd;

import fullscreen.FullScreenAd;

public final class CachedAd {
   public long timestamp;
   public FullScreenAd ad;
   public NativeAd nativeAd;
}
