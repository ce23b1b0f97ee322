/*
 * Handles the three click targets of ExitTipsDialog, chosen by the action code fixed at
 * construction. Code 0 logs an event and dismisses. Code 1 logs, finishes the dialog's activity
 * and then dismisses. Any other code logs an event tagged with the dialog's sub id, starts the
 * next pending ScanActivity run and dismisses. Static flags in ScanResultActivity, read in a fixed
 * order, decide which run starts, so that shared state, not this listener, sets the step. Types 0,
 * 4, 5 and 6 need storage access; without it they ask the activity for permission with the same
 * type code.
 */
package dialogs;

import app.activity.PermissionRequester;
import d.ScanActivity;
import app.activity.ScanResultActivity;

import analytics.EventLogger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.core.CleanerApp;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * ExitTipsDialog passes 0 for the close icon, 1 for the exit area and 2 for the go button; any
     * value other than 0 or 1 takes the default branch.
     */
    public final int action;
    public final ExitTipsDialog owner;

    public ActionClickListener(ExitTipsDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ExitTipsDialog owner = this.owner;
        switch(this.action) {
            case 0:
                // Throws if the listener was built without a dialog.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The id is a non-empty literal, so this check always passes and the event is
                // logged on every click.
                if (!TextUtils.isEmpty("ONE65C")) {
                    Log.d("LogEvent", "actId: " + "ONE65C");
                    Context context = CleanerApp.appContext;
                    EventLogger.logEvent(context, context, null, "ONE65C");
                }

                owner.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (!TextUtils.isEmpty("ONE66C")) {
                    Log.d("LogEvent", "actId: " + "ONE66C");
                    Context context = CleanerApp.appContext;
                    EventLogger.logEvent(context, context, null, "ONE66C");
                }

                // The host activity is finished first and the dialog dismissed after, so this
                // target leaves the screen as well as the dialog.
                owner.activity.finish();
                owner.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // An unknown scanType gives an empty sub id, which is still sent under the occci
                // key.
                String subActId = owner.getSubActId();
                if (!TextUtils.isEmpty("ONE64C")) {
                    Log.d("LogEvent", "actId: ONE64C, subActId: " + subActId);
                    Bundle params = new Bundle();
                    params.putString("occci", subActId);
                    Context context = CleanerApp.appContext;
                    EventLogger.logEvent(context, context, params, "ONE64C");
                }

                Activity activity = owner.activity;
                // owner.activity is a public field set from outside; it must be assigned before
                // this click or the check throws.
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent;
                // The first unset flag in the order cleanScanned, processScanned, batteryViewed,
                // screenshotScanned, emptyFolderScanned, largeFilesScanned picks type 0, 1, 2, 4,
                // 5 or 6. For example, with only cleanScanned set, type 1 starts and
                // processScanned becomes true, so the next click moves on to type 2. With all six
                // set nothing starts and the dialog only dismisses.
                if (!ScanResultActivity.cleanScanned) {
                    boolean hasPermission;
                    // From API 30 storage access means isExternalStorageManager. Below that it
                    // means the WRITE_EXTERNAL_STORAGE grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        hasPermission = Environment.isExternalStorageManager();
                    } else {
                        hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    }

                    // Without access the activity is cast to PermissionRequester, so it must
                    // implement that type or the click throws.
                    if (hasPermission) {
                        intent = new Intent(activity, ScanActivity.class);
                        intent.putExtra("keyecp_scan_type", 0);
                        activity.startActivity(intent);
                        // The flag is set only after a launch, so a denied permission leaves it
                        // false and the next click tries type 0 again.
                        ScanResultActivity.cleanScanned = true;
                    } else {
                        ((PermissionRequester)activity).requestStoragePermission(0);
                    }
                } else if (!ScanResultActivity.processScanned) {
                    // Types 1 and 2 start without any storage check.
                    intent = new Intent(activity, ScanActivity.class);
                    intent.putExtra("keyecp_scan_type", 1);
                    activity.startActivity(intent);
                    ScanResultActivity.processScanned = true;
                } else {
                    boolean granted;
                    if (!ScanResultActivity.batteryViewed) {
                        intent = new Intent(activity, ScanActivity.class);
                        intent.putExtra("keyecp_scan_type", 2);
                        activity.startActivity(intent);
                        ScanResultActivity.batteryViewed = true;
                    } else if (!ScanResultActivity.screenshotScanned) {
                        // The storage check repeats for types 4, 5 and 6; each asks for permission
                        // with its own type code when access is missing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            granted = Environment.isExternalStorageManager();
                        } else {
                            granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        }

                        if (granted) {
                            intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("keyecp_scan_type", 4);
                            activity.startActivity(intent);
                            ScanResultActivity.screenshotScanned = true;
                        } else {
                            ((PermissionRequester)activity).requestStoragePermission(4);
                        }
                    } else if (!ScanResultActivity.emptyFolderScanned) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            granted = Environment.isExternalStorageManager();
                        } else {
                            granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        }

                        if (granted) {
                            intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("keyecp_scan_type", 5);
                            activity.startActivity(intent);
                            ScanResultActivity.emptyFolderScanned = true;
                        } else {
                            ((PermissionRequester)activity).requestStoragePermission(5);
                        }
                    } else if (!ScanResultActivity.largeFilesScanned) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            granted = Environment.isExternalStorageManager();
                        } else {
                            granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        }

                        if (granted) {
                            intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("keyecp_scan_type", 6);
                            activity.startActivity(intent);
                            ScanResultActivity.largeFilesScanned = true;
                        } else {
                            ((PermissionRequester)activity).requestStoragePermission(6);
                        }
                    }
                }

                // Dismiss runs after every branch, including a permission request and the case
                // where every flag is already set.
                owner.dismiss();
        }

    }
}
