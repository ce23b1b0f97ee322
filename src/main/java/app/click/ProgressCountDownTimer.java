/*
 * Count-down timer that AdLoadGate starts when the splash progress is not yet close to 100. It
 * ticks every 20 ms for 2,000 ms and updates the binding's h progress from the start value held in
 * the shared IntRef. When it finishes, it sets the progress to 100 and calls the ad completion
 * callback.
 */
package app.click;

import android.os.CountDownTimer;

import activity.SplashActivity;
import app.clean.model.IntRef;

import databinding.SplashScanBinding;

import adflow.AdCompletionCallback;
import kotlin.jvm.internal.Intrinsics;


// Fills the rest of the progress bar over two seconds, then continues.
public final class ProgressCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;
    /**
     * Read on every tick and never changed here; AdLoadGate fills it with the progress at the
     * moment the timer is created.
     */
    public final IntRef progress;
    public final AdCompletionCallback callback;

    public ProgressCountDownTimer(SplashActivity splashActivity, IntRef progressHolder, AdCompletionCallback adCompletionCallback) {
        // 2,000 ms split into 20 ms ticks gives 100 ticks, which is why 100 minus ticksLeft counts
        // the ticks elapsed.
        super(2000L, 20L);
        this.activity = splashActivity;
        this.progress = progressHolder;
        this.callback = adCompletionCallback;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        SplashScanBinding binding = splashActivity.binding;
        // A binding that is null when the timer ends throws here, and the callback is then not
        // called.
        if (binding != null) {
            binding.h.setProgress(100);
            this.callback.onComplete(splashActivity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Progress is startProgress plus the ticks elapsed. Example: a start of 40 with 1,000 ms
        // left gives ticksLeft = 50 and progress 90.
        int ticksLeft = (int) (millisUntilFinished / 20);
        SplashScanBinding binding = this.activity.binding;
        if (binding != null) {
            binding.h.setProgress((100 - ticksLeft) + this.progress.element);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
