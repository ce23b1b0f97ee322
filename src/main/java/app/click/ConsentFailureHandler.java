/*
 * Consent-update failure listener. It logs the error's message and code, starts the ads SDK with
 * the application context, then runs the stored dialog callback.
 */
package app.click;

import android.content.Context;
import android.util.Log;

import app.core.CleanerApp;
import app.ui.UiAction;

import ads.AdsInitializer;

import consent.ConsentError;
import consent.ConsentUpdateFailureListener;


import callbacks.DialogCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFailureHandler implements ConsentUpdateFailureListener {
    public final DialogCallback callback;

    public ConsentFailureHandler(UiAction uiAction) {
        this.callback = uiAction;
    }

    // The ad SDK is started even when the consent update fails.
    public final void onConsentUpdateFailure(ConsentError consentError) {
        // The message and code are read without a null check on consentError. A null error throws
        // before the SDK starts or the callback runs.
        Log.e("ad_sdk", "onConsentInfoUpdateFailure , message : " + consentError.message + "，code is " + consentError.code);
        Context context = CleanerApp.appContext;
        // This throws when the app context has not been set, and the callback is then skipped too.
        Intrinsics.checkNotNull(context);
        AdsInitializer.initialize(context);
        this.callback.onComplete();
    }
}
