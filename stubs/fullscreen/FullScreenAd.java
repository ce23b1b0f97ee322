package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import adflow.AdCompletionCallback;

import adsdk.LoadRequest;
import adsdk.ScreenContentCallback;

import com.google.android.gms.ads.AdActivity;

import com.google.android.gms.internal.ads.im;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): InterstitialAd. A load succeeds at once with a placeholder ad; showing it starts the
 * SDK's AdActivity (as the SDK does; the stand-in's closes itself) and reports shown (opened,
 * impression) and then dismissed (closed) to its screen callback. Nothing is fetched or drawn. As an AdCompletionCallback, onComplete shows the ad.
 */
public abstract class FullScreenAd implements AdCompletionCallback {
    public ScreenContentCallback screenCallback;
    public int shownCount;

    public static void load(Context context, String adUnitId, LoadRequest request, FullScreenLoadCallback callback) {
        // Unlike the SDK, never fails or waits; the ad arrives at once.
        callback.onAdLoaded(new im(adUnitId));
    }

    public void setScreenCallback(ScreenContentCallback callback) {
        this.screenCallback = callback;
    }

    public void show(Activity activity) {
        shownCount++;
        activity.startActivity(new Intent(activity, AdActivity.class));
        ScreenContentCallback callback = this.screenCallback;
        if (callback != null) {
            callback.onAdOpened();
            callback.onAdImpression();
            // The SDK reports closed on dismissal; here it fires at once.
            callback.onAdClosed();
        }
    }

    @Override
    public void onComplete(Activity activity) {
        show(activity);
    }
}
