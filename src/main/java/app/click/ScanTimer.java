/*
 * Count-down timer for ScanActivity. Every 40 ms over 4,000 ms it shows a percentage text when
 * defaultLayout is set. When it finishes, it shows 100%, sets backAllowed and calls
 * navigateToResult. With defaultLayout false, the timer still runs and still navigates, but shows
 * no text.
 */
package app.click;

import android.os.CountDownTimer;

import d.ScanActivity;

import kotlin.jvm.internal.Intrinsics;
import ob.ScanBinding;


// Shows a four second percentage count, then moves on to the result.
public final class ScanTimer extends CountDownTimer {
    public final ScanActivity activity;

    public ScanTimer(ScanActivity scanActivity) {
        // 4,000 ms in 40 ms ticks gives 100 steps, so the number of ticks left maps directly to
        // the percentage left.
        super(4000L, 40L);
        this.activity = scanActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        ScanActivity scanActivity = this.activity;
        if (scanActivity.defaultLayout) {
            ScanBinding scanBinding = scanActivity.binding;
            if (scanBinding != null) {
                scanBinding.progress.setText("100%");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // backAllowed is set before navigating, whether or not the text was shown.
        scanActivity.backAllowed = true;
        ScanActivity.navigateToResult(scanActivity);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        ScanActivity scanActivity = this.activity;
        if (scanActivity.defaultLayout) {
            // Example: 1,000 ms left gives ticksLeft = 25, which shows 75%.
            int ticksLeft = (int) (millisUntilFinished / 40);
            ScanBinding scanBinding = scanActivity.binding;
            if (scanBinding != null) {
                scanBinding.progress.setText((100 - ticksLeft) + "%");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
