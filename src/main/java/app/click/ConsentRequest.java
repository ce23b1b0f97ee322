package app.click;

import activity.SplashActivity;
import app.ui.UiAction;

import callbacks.DialogCallback;

import consent.ConsentUpdateSuccessListener;

/**
 * Stores the UiAction under its DialogCallback type, together with the splash activity.
 */
public final class ConsentRequest implements ConsentUpdateSuccessListener {
    public final SplashActivity activity;
    public final DialogCallback callback;

    public ConsentRequest(SplashActivity splashActivity, UiAction uiAction) {
        this.activity = splashActivity;
        this.callback = uiAction;
    }

    // The consent update succeeded: the gate starts the ad SDK when allowed, then continues.
    @Override
    public final void onConsentInfoUpdateSuccess() {
        new ConsentGate(this.activity, this.callback).proceedWithConsent();
    }
}
