package fullscreen;

import adsdk.LoadFailure;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): InterstitialAdLoadCallback; onAdLoaded receives the FullScreenAd. */
public abstract class FullScreenLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadFailure adError) {
    }
}
