package app.click;

import activity.SplashActivity;
import app.ui.UiAction;

import callbacks.DialogCallback;

/**
 * Stores the UiAction under its DialogCallback type, together with the splash activity.
 */
public final class ConsentRequest {
    public final SplashActivity activity;
    public final DialogCallback callback;

    public ConsentRequest(SplashActivity splashActivity, UiAction uiAction) {
        this.activity = splashActivity;
        this.callback = uiAction;
    }
}
