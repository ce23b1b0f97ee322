/*
 * Forwards the enabled flag to ActivityOptions.setShareIdentityEnabled on the given options.
 */
package customtabs;

import android.app.ActivityOptions;

public abstract class ShareIdentityHelper {
    public static void setShareIdentityEnabled(ActivityOptions activityOptions, boolean enabled) {
        activityOptions.setShareIdentityEnabled(enabled);
    }
}
