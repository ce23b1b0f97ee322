/*
 * Holds at most one app-open ad, with flags that keep loads and shows from overlapping. loading
 * blocks a second request while one is in flight. showing blocks a second show until the close or
 * show-failure callback clears it. LoadListener stores the ad and its load time, and show hands
 * the ad to a ShowListener after clearing the field. Every path except an overlapping show runs
 * onDone once and then asks for the next ad.
 */
package appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import aderrors.AdFailure;

import adsdk.LoadFailure;
import adsdk.LoadRequest;
import adsdk.RequestBuilder;
import adsdk.ScreenContentCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import fullscreen.FullScreenLoadCallback;

/**
 * The app-open ad shown when the app comes back from the background (a hot start of the splash).
 * It keeps one loaded ad for up to four hours; showing it uses it up and loads the next one.
 */
public class AppStartAd {
    public AppOpenAd ad;
    public long loadTime;
    public boolean loading;
    public boolean showing;

    public final void load(Context context) {
        // A request in flight, or a still-fresh ad, makes the call return without loading.
        if (loading || isAdAvailable()) {
            return;
        }
        loading = true;
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", new LoadRequest(new RequestBuilder()), new LoadListener(this));
    }

    public final boolean isAdAvailable() {
        // For example, an ad loaded 3 h 59 min ago is available. At 4 h (14,400,000 ms) it counts
        // as stale, so show skips it and load replaces it.
        return ad != null && System.currentTimeMillis() - loadTime < 4 * 3600000L;
    }

    /**
     * Shows the ad over activity, then runs onDone once the ad is dismissed. With no ad ready,
     * onDone runs at once and a load starts.
     */
    public final void show(Activity activity, Runnable onDone) {
        if (showing) {
            return;
        }
        if (!isAdAvailable()) {
            onDone.run();
            // Loading uses the application context, so neither the request nor its listener keeps
            // the activity.
            load(activity.getApplicationContext());
            return;
        }
        AppOpenAd shownAd = ad;
        // The field is cleared before showing, so an ad that has been displayed is never offered
        // again and load can fetch the next one.
        ad = null;
        showing = true;
        shownAd.setScreenCallback(new ShowListener(this, activity.getApplicationContext(), onDone));
        shownAd.show(activity);
    }

    public static final class LoadListener extends FullScreenLoadCallback {
        public final AppStartAd owner;

        public LoadListener(AppStartAd owner) {
            this.owner = owner;
        }

        @Override
        public void onAdLoaded(Object loaded) {
            owner.ad = (AppOpenAd) loaded;
            owner.loadTime = System.currentTimeMillis();
            owner.loading = false;
            Log.e("open_ad", "open ad loaded");
        }

        @Override
        public void onAdFailedToLoad(LoadFailure adError) {
            // loading is cleared on both outcomes; without that, load would never request again.
            owner.loading = false;
            Log.e("open_ad", "open ad failed: " + adError.message);
        }
    }

    public static final class ShowListener extends ScreenContentCallback {
        public final AppStartAd owner;
        public final Context context;
        public final Runnable onDone;

        public ShowListener(AppStartAd owner, Context context, Runnable onDone) {
            this.owner = owner;
            this.context = context;
            this.onDone = onDone;
        }

        @Override
        public void onAdClosed() {
            // showing is cleared before onDone runs, so onDone may call show again.
            owner.showing = false;
            onDone.run();
            owner.load(context);
        }

        @Override
        public void onAdFailedToShow(AdFailure adError) {
            owner.showing = false;
            onDone.run();
            owner.load(context);
        }
    }
}
