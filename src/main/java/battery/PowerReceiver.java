/*
 * Posts a charging notification when the battery status switches into charging. In any kind other
 * than 0 it also posts a feature notification with code 12 when a package is removed. lastStatus
 * belongs to the receiver instance, so change detection only spans broadcasts delivered to the
 * same object.
 */
package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.bumptech.glide.f_2;
import kotlin.jvm.internal.Intrinsics;


public final class PowerReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * -1 equals the default read from a missing "status" extra, so a first broadcast without that
     * extra counts as no change.
     */
    public int lastStatus = -1;

    public PowerReceiver(int kind) {
        this.kind = kind;
    }

  @Override
  public final void onReceive(Context context, Intent intent) {
     // Kind 0 handles only battery changes; every other value takes the default branch, which also
     // handles package removal.
     switch (this.kind) {
        case 0 -> {
           Intrinsics.checkNotNullParameter(context, "context");
           if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BATTERY_CHANGED")) {
              int status = intent.getIntExtra("status", -1);
              // Only a change of status acts, so repeated broadcasts while charging call f_2.postChargingNotification
              // once per switch into charging.
              if (status != this.lastStatus) {
                 if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    f_2.postChargingNotification(context);
                 }

                 this.lastStatus = status;
              }
           }
        }
        default -> {
           Intrinsics.checkNotNullParameter(context, "context");
           String action = intent != null ? intent.getAction() : null;
           if (Intrinsics.areEqual(action, "android.intent.action.PACKAGE_REMOVED")) {
              f_2.postFeatureNotification(context, 12);
           } else if (Intrinsics.areEqual(action, "android.intent.action.BATTERY_CHANGED")) {
              int status = intent.getIntExtra("status", -1);
              // Same transition check as kind 0: with statuses 2, 2, 3, 2 (2 is
              // BATTERY_STATUS_CHARGING), only the first and fourth broadcasts notify.
              if (status != this.lastStatus) {
                 if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    f_2.postChargingNotification(context);
                 }

                 this.lastStatus = status;
              }
           }
        }
     }
  }
}
