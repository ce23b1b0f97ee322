/*
 * Chains the scan screen's animations and its exit. When its animation ends, the kind-0 listener
 * reveals a layout, loads a second one-shot animation into the same Lottie view, attaches a kind-1
 * listener to that view and plays it. When the second animation ends, the kind-1 listener opens
 * the result screen and closes the scan screen. Both kinds read the activity's binding, which must
 * be initialized before an end event arrives.
 */
package app.scan.cloud;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import databinding.SplashScanBinding;


import activities.ResultActivity;
import activities.ScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {
    // 0 plays the cleanup animation, any other value opens the result screen once
    public final int kind;
    public final ScanActivity activity;

    public AnimationEndListener(ScanActivity scanActivity, int kind) {
        this.kind = kind;
        this.activity = scanActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Cancel, repeat and start events only check that the animator is non-null, and both kinds
        // behave the same here.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        final ScanActivity scanActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Each binding read is checked again before use. An uninitialized binding throws
                // rather than returning, so none of the later steps run.
                SplashScanBinding scanBinding = scanActivity.binding;
                if (scanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) scanBinding.f).setVisibility(View.VISIBLE);
                SplashScanBinding scanBinding2 = scanActivity.binding;
                if (scanBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) scanBinding2.c).setImageAssetsFolder("aecpnim/cecpleanup/images");
                SplashScanBinding scanBinding3 = scanActivity.binding;
                if (scanBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) scanBinding3.c).setAnimation("aecpnim/cecpleanup/data.json");
                // A repeat count of 0 plays the cleanup animation once, so it ends after one pass
                // and its end event reaches the listener added below.
                SplashScanBinding scanBinding4 = scanActivity.binding;
                if (scanBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) scanBinding4.c).setRepeatCount(0);
                SplashScanBinding scanBinding5 = scanActivity.binding;
                if (scanBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final LottieAnimationView lottieAnimationView = (LottieAnimationView) scanBinding5.c;
                // The kind-1 listener is attached before playback starts so that the end of this
                // animation is not missed.
                final AnimationEndListener animationEndListener = new AnimationEndListener(scanActivity, 1);
                lottieAnimationView.addAnimatorListener(animationEndListener);
                SplashScanBinding scanBinding6 = scanActivity.binding;
                if (scanBinding6 != null) {
                    ((LottieAnimationView) scanBinding6.c).playAnimation();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // The navigated flag on the activity limits navigation to one time, even if the
                // end callback runs again.
                if (scanActivity.navigated) {
                    return;
                }
                scanActivity.navigated = true;
                // The result screen is started before finish, so the scan screen is replaced
                // rather than kept in the back stack.
                scanActivity.startActivity(new Intent(scanActivity, ResultActivity.class));
                scanActivity.finish();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
