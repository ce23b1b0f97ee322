/*
 * Callback given to the permission dialog on API 30+. On acceptance it records the request code on
 * the activity and leaves for a storage settings screen; on decline it does nothing.
 */
package app.permission;

import app.clean.model.LambdaBase;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import grant.PermissionGrantedActivity;

import kotlin.jvm.functions.Function1;

public final class StorageSettingsLauncher extends LambdaBase implements Function1<Object, Object>, callback.DialogCallback {
    public final StoragePermissionActivity activity;
    public final int requestCode;

    public StorageSettingsLauncher(StoragePermissionActivity activity, int requestCode) {
        super(1);
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object accepted) {
        if (((Boolean) accepted).booleanValue()) {
            // Stored before launching so that onResume checks access when the user returns.
            activity.pendingRequestCode = requestCode;
            try {
                Intent allFiles = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                allFiles.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(allFiles, 0);
            } catch (Exception e) {
                // Falls back from the app-specific all-files screen to the general list, then to
                // the app details screen; an exception from the last launch is not caught.
                try {
                    activity.startActivityForResult(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"), 0);
                } catch (Exception e2) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 0);
                }
            }
            // Started right after the settings launch, whichever settings screen opened.
            activity.startActivity(new Intent(activity, PermissionGrantedActivity.class));
        }
        return Unit.INSTANCE;
    }
}
