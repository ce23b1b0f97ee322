/*
 * Runnable whose run casts target according to kind. Kind 23 needs a ScanResultActivity; every
 * other kind is treated as kind 25 and needs a NetworkSpeedActivity.
 */
package tasks;

import app.activity.ScanResultActivity;
import app.speedtest2.NetworkSpeedActivity;

/**
 * Posted tasks of the app's screens, picked by kind.
 * 23: the result screen scrolls back to its top once its list has been laid out.
 * 25: the speed test's checking animation has run its minimum time (3 s); the result may show.
 */
public final class ScreenTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Scrolls the result screen's scroll view back to its top-left corner.
            case 23:
                ((ScanResultActivity) this.target).binding.scrollview.scrollTo(0, 0);
                return;
            default:
                NetworkSpeedActivity activity = (NetworkSpeedActivity) this.target;
                // The download state is set before the result animation starts.
                activity.downloadState = 1;
                activity.showResultAnimation();
                return;
        }
    }
}
