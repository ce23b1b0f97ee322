/*
 * Continuation that ConsentRequest builds once a consent update succeeds. It reads the splash
 * activity's consent state, starts the ads SDK only if that state allows ad requests, and then
 * calls the dialog callback whether or not ads were allowed.
 */
package app.click;

import android.content.Context;

import activity.SplashActivity;
import app.core.CleanerApp;

import ads.AdsInitializer;

import kotlin.jvm.internal.Intrinsics;
import privacy.ConsentState;


import callbacks.DialogCallback;

public final class ConsentGate {
    public final SplashActivity activity;
    public final DialogCallback callback;

    public ConsentGate(SplashActivity splashActivity, DialogCallback dialogCallback) {
        this.activity = splashActivity;
        this.callback = dialogCallback;
    }

    // Starts the ad SDK when consent allows it, then continues either way.
    public final void proceedWithConsent() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        DialogCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ConsentState consentState = splashActivity.consentInformation;
        // An unset consentInformation throws here, before the callback, so the callback is not
        // called.
        if (consentState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentState.canRequestAds()) {
            Context context = CleanerApp.appContext;
            // A null app context throws at this point, also before the callback is reached.
            Intrinsics.checkNotNull(context);
            AdsInitializer.initialize(context);
        }
        callback.onComplete();
    }
}
