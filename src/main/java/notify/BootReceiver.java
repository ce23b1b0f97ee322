package notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.f_2;

/**
 * Calls f_2.postResidentNotification for every broadcast, whatever the intent action.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        f_2.postResidentNotification(context);
    }
}
