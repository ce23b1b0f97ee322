/*
 * Runnable with two modes chosen by constructor. Kind 0 forwards a channel event to a
 * CallbackStub's callback. Kind 1 puts a SystemForegroundService in the foreground with a
 * notification. The target and notification fields are loosely typed so both modes can share them,
 * and run casts them back according to kind.
 */
package customtabs;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundTask implements Runnable {
    public final Object target;
    public final int kind;
    public final int notificationId;
    public final int serviceType;
    /**
     * Holds a Bundle in kind 0 and a Notification in kind 1; both are Parcelable.
     */
    public final Parcelable notification;

    public ForegroundTask(CallbackStub callback, int notificationId, int serviceType, Bundle bundle) {
        this.kind = 0;
        this.target = callback;
        this.notificationId = notificationId;
        this.serviceType = serviceType;
        this.notification = bundle;
    }

    public ForegroundTask(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int serviceType) {
        this.kind = 1;
        this.target = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.serviceType = serviceType;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // In kind 0, notificationId and serviceType carry the channel id and event passed to
            // onChannelEvent.
            case 0:
                ((CallbackStub) this.target).callback.onChannelEvent(this.notificationId, this.serviceType, (Bundle) this.notification);
                return;
            default:
                // startForeground with a service type exists only from API 29; on older versions
                // serviceType is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ((SystemForegroundService) this.target).startForeground(this.notificationId, (Notification) this.notification, this.serviceType);
                    return;
                } else {
                    ((SystemForegroundService) this.target).startForeground(this.notificationId, (Notification) this.notification);
                    return;
                }
        }
    }
}
