package tracker;

import android.content.Intent;

/** WorkManager BroadcastReceiverConstraintTracker: onBroadcastReceive handles the broadcast. */
public abstract class BroadcastStateTracker {
    public abstract void onBroadcastReceive(Intent intent);
}
