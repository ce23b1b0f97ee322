/*
 * Decides how the splash screen moves on once an ad completion callback arrives. It first marks
 * the ad as ready. It then either sets the binding's h progress to 100 and calls the callback at
 * once, or passes the current progress to a ProgressCountDownTimer, which fills the rest and calls
 * the callback when it finishes. If the activity is finishing or destroyed, nothing happens after
 * the flag is set.
 */
package app.click;


import activity.SplashActivity;
import app.clean.model.IntRef;

import databinding.SplashScanBinding;

import adflow.AdCompletionCallback;
import kotlin.jvm.internal.Intrinsics;


public final class AdLoadGate {
    public final SplashActivity activity;

    public AdLoadGate(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * A null callback returns before adReady is set, so the flag is set only when a callback is
     * delivered.
     */
    public final void showAd(AdCompletionCallback adCompletionCallback) {
        SplashActivity splashActivity = this.activity;
        if (adCompletionCallback == null) {
            return;
        }
        // AnimationEndListener reads this flag and skips navigateNext when it is true. The next
        // step is then left to this callback path.
        splashActivity.adReady = true;
        if (splashActivity.isFinishing() || splashActivity.isDestroyed()) {
            return;
        }
        SplashScanBinding binding = splashActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Nearly done: jump to 100% and continue right away.
        if (100 - binding.h.getProgress() < 20) {
            SplashScanBinding finishBinding = splashActivity.binding;
            if (finishBinding != null) {
                finishBinding.h.setProgress(100);
                adCompletionCallback.onComplete(splashActivity);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The IntRef carries the starting progress into the timer, whose onTick adds it to the
        // number of ticks elapsed.
        IntRef progressHolder = new IntRef();
        SplashScanBinding progressBinding = splashActivity.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        progressHolder.element = progressBinding.h.getProgress();
        new ProgressCountDownTimer(this.activity, progressHolder, adCompletionCallback).start();
    }
}
