/*
 * Forwards values from the speed test's live data into a NetworkSpeedActivity, with one instance
 * per stream chosen by type. The two speed types copy a Long into the activity's matching speed
 * field. The state type copies an Integer into uploadState and then asks the activity to refresh
 * its result animation.
 */
package app.speedtest;


import androidx.lifecycle.Observer;
import app.speedtest2.NetworkSpeedActivity;
import kotlin.jvm.internal.Intrinsics;


public final class SpeedObserver implements Observer<Object> {

    // 0 and 1 receive speed values, any other value receives the test state
    public final int type;

    public final NetworkSpeedActivity activity;

    public SpeedObserver(NetworkSpeedActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                // A null value throws NullPointerException when it is unboxed, and a value of
                // another type throws ClassCastException, so each instance must observe a stream
                // of the matching kind.
                Long downloadSpeed = (Long) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.downloadSpeed = downloadSpeed.longValue();
                return;
            case 1:
                Long uploadSpeed = (Long) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.uploadSpeed = uploadSpeed.longValue();
                return;
            default:
                Integer state = (Integer) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.uploadState = state.intValue();
                // The state is stored first so showResultAnimation sees the new value.
                activity.showResultAnimation();
                return;
        }
    }
}
