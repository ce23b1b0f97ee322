package adsdk;

import aderrors.AdFailure;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): FullScreenContentCallback. Every callback does nothing unless overridden. */
public abstract class ScreenContentCallback {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(AdFailure adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
