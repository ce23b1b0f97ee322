/*
 * Holds one result screen reference, passed to the result list's click listeners.
 */
package app.scan.cloud;

import activities.ResultActivity;

public final class ActivityHolder {
    public final ResultActivity activity;

    public ActivityHolder(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }
}
