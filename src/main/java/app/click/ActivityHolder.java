/*
 * Holds one PermissionRequester reference in a public final field that the constructor sets once.
 */
package app.click;

import app.activity.PermissionRequester;

public final class ActivityHolder {
    public final PermissionRequester activity;

    public ActivityHolder(PermissionRequester permissionRequester) {
        this.activity = permissionRequester;
    }
}
