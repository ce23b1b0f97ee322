/*
 * Animator listener shared by two screens and chosen by kind. Kind 0 treats the activity as a
 * SplashActivity, and any other kind treats it as a NetworkSpeedActivity. Only onAnimationEnd does
 * work; the other three callbacks just check the animator for null. For the splash screen, the end
 * logs an event and calls navigateNext unless an ad is already ready. For the speed test, it shows
 * a pop ad, loads a native ad, swaps which layout is visible, fills in the measured speeds, then
 * logs an event.
 */
package app.click;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import activity.SplashActivity;
import app.core.CleanerApp;
import app.permission.StoragePermissionActivity;
import app.speedtest2.NetworkSpeedActivity;
import app.ads.NativeAdBinder;

import ads.cache.AdCacheManager;

import databinding.SpeedTestPreviewBinding;

import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;



public final class AnimationEndListener implements Animator.AnimatorListener {
    /**
     * Picks the branch in every callback. The constructor does not check it, and the activity
     * passed in must match the cast used by that branch, or a ClassCastException is thrown.
     */
    public final int kind;
    public final StoragePermissionActivity activity;

    public AnimationEndListener(StoragePermissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only the parameter check runs here, for both kinds; a null animator throws from the
        // check.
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
        StoragePermissionActivity storagePermissionActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                if (!TextUtils.isEmpty("ONE4C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE4C"));
                    Context context = CleanerApp.appContext;
                    // The app-wide context is passed as both context arguments, with no extra
                    // bundle.
                    EventLogger.logEvent(context, context, null, "ONE4C");
                }
                // When AdLoadGate has already set adReady, the next step is left to the ad
                // callback path instead of calling navigateNext here.
                if (((SplashActivity) storagePermissionActivity).adReady) {
                    return;
                }
                ((SplashActivity) storagePermissionActivity).navigateNext();
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // The ads are requested before the binding is read, so they are requested even if
                // a null binding throws afterwards.
                AdCacheManager.showPopAdWithDefaults((NetworkSpeedActivity) storagePermissionActivity, null, false, 12);
                AdCacheManager.loadNative((NetworkSpeedActivity) storagePermissionActivity, new NativeAdBinder(18, (NetworkSpeedActivity) storagePermissionActivity), false);
                // From here the binding must be set. The steps hide one view, show another, then
                // fill in both speeds. A null binding throws partway through.
                SpeedTestPreviewBinding binding = ((NetworkSpeedActivity) storagePermissionActivity).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) binding.i).setVisibility(View.GONE);
                SpeedTestPreviewBinding resultBinding = ((NetworkSpeedActivity) storagePermissionActivity).binding;
                if (resultBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) resultBinding.j).setVisibility(View.VISIBLE);
                SpeedTestPreviewBinding uploadBinding = ((NetworkSpeedActivity) storagePermissionActivity).binding;
                if (uploadBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) uploadBinding.n).setText(NetworkSpeedActivity.formatSpeed(((NetworkSpeedActivity) storagePermissionActivity).uploadSpeed));
                SpeedTestPreviewBinding downloadBinding = ((NetworkSpeedActivity) storagePermissionActivity).binding;
                if (downloadBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) downloadBinding.m).setText(NetworkSpeedActivity.formatSpeed(((NetworkSpeedActivity) storagePermissionActivity).downloadSpeed));
                if (!TextUtils.isEmpty("ONE52C")) {
                    // The bundle carries one string extra next to the action id passed to
                    // logEvent.
                    Log.d("LogEvent", "actId: ONE52C, subActId: secppeed");
                    Bundle bundle = new Bundle();
                    bundle.putString("occci", "secppeed");
                    Context eventContext = CleanerApp.appContext;
                    EventLogger.logEvent(eventContext, eventContext, bundle, "ONE52C");
                    return;
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // As with the other unused callbacks, only the animator null check runs.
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
        // The start event needs no work for either kind, so only the null check runs.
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
