/*
 * Holds one CleanActivity reference, set once in the constructor and never changed.
 */
package app.scan3;

import download.CleanActivity;

public final class ActivityHolder {
    public final CleanActivity activity;

    public ActivityHolder(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }
}
