/*
 * One listener class serves both result-screen clips. kind picks which view to hide when the clip
 * ends, and either way fromScanFlow is set on the activity.
 */
package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.activity.ScanResultActivity;

/**
 * End of the result screen's animations: kind 2 ends the freed-size clip (its panel is hidden),
 * kind 0 ends the completion clip (its overlay is hidden). Either way the screen is now past the
 * scan flow's animation, and back leaves it.
 */
public final class ResultAnimationListener extends AnimatorListenerAdapter {
    public final ScanResultActivity activity;
    public final int kind;

    public ResultAnimationListener(ScanResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any kind other than 2, not only 0, hides flLottieResult.
        if (kind == 2) {
            activity.binding.llCleanning.setVisibility(View.GONE);
        } else {
            activity.binding.flLottieResult.setVisibility(View.GONE);
        }
        // Set after the hide on both branches, so it is true whichever clip ends first.
        activity.fromScanFlow = true;
    }
}
