/*
 * Has only three callbacks; the SDK's AdListener also has onAdOpened, onAdClicked and
 * onAdImpression.
 */
package adsdk;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): AdListener. Every callback does nothing unless overridden. */
public abstract class AdEventListener {
    public void onAdFailedToLoad(LoadFailure adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
