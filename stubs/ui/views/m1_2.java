package ui.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;

/**
 * Stand-in for Google UMP consent SDK (not served by any registry): the task that requests a
 * consent-info update. Nothing is fetched: the update succeeds at once and the success listener
 * runs on the main thread, as the SDK reports it.
 */
public final class m1_2 implements Runnable {
    public final g9.u0_2 requester;
    public final Activity activity;
    public final pa.b_2 parameters;
    public final ConsentUpdateSuccessListener onSuccess;
    public final ConsentUpdateFailureListener onFailure;
    public final int kind;

    public m1_2(g9.u0_2 requester, Activity activity, pa.b_2 parameters, ConsentUpdateSuccessListener onSuccess,
                ConsentUpdateFailureListener onFailure, int kind) {
        this.requester = requester;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Unlike the UMP SDK, onFailure is never called here.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
