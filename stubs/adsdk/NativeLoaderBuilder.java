package adsdk;

import android.content.Context;

import com.google.android.gms.internal.ads.j0_2;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): AdLoader.Builder for native ads. */
public class NativeLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public j0_2 nativeHandler;
    public AdEventListener listener;

    public NativeLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeLoaderBuilder withNativeHandler(j0_2 handler) {
        this.nativeHandler = handler;
        return this;
    }

    public NativeLoaderBuilder withListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public NativeLoader build() {
        return new NativeLoader(this);
    }
}
