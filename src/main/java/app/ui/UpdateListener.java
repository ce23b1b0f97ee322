/*
 * Frame callback for a ValueAnimator: on every frame it moves the battery screen's progress bar to
 * the animator's current value.
 */
package app.ui;

import android.animation.ValueAnimator;

import app.activity.BatteryActivity;

/**
 * Animator step of the app's screens, picked by kind.
 * 5: the battery screen's first level animation, which moves the battery bar to each value.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public UpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Whatever kind holds, target must be a BatteryActivity and the animator must produce
        // Integer values, as ValueAnimator.ofInt does, or a cast throws.
        BatteryActivity batteryActivity = (BatteryActivity) this.target;
        batteryActivity.binding.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
