package adsdk;

import com.google.android.gms.internal.ads.sp;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): AdLoader. A load succeeds at once: the handler gets a new placeholder native ad, then the
 * listener hears onAdLoaded. Nothing is fetched.
 */
public class NativeLoader {
    public final NativeLoaderBuilder builder;

    public NativeLoader(NativeLoaderBuilder builder) {
        this.builder = builder;
    }

    /**
     * Never fetches or fails, and calls back at once on the calling thread; the SDK's AdLoader
     * loads over the network and reports later, possibly through onAdFailedToLoad.
     */
    public void load(LoadRequest request) {
        sp ad = new sp();
        if (builder.nativeHandler != null) {
            builder.nativeHandler.f(ad);
        }
        if (builder.listener != null) {
            builder.listener.onAdLoaded();
        }
    }
}
