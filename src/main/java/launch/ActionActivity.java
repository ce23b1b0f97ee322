/*
 * Routes a notification tap to a scan screen. onCreate logs the tap's event, maps the action text
 * to a scan type with scanTypeOf, and then either opens the feature at once or first asks for
 * storage access when needsStorage says so. The permission path comes back through
 * onPermissionGranted, which calls the same openFeature. Both paths therefore start ScanActivity
 * and finish this screen.
 */
package launch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import analytics.EventLogger;

import app.ads.CleanHomeFragment;
import app.core.CleanerApp;
import app.permission.StoragePermissionActivity;

import d.ScanActivity;

/**
 * Target of every notification tap (f_2.notificationClickIntent). The "key_action" extra names the feature and
 * "key_click_event" the event logged for the tap. The feature opens the way the Home tab opens it:
 * d.ScanActivity with its "keyecp_scan_type", after asking for storage access when the feature
 * needs it and it is missing.
 */
public class ActionActivity extends StoragePermissionActivity {
    /** No feature: an unknown action only closes this screen. */
    public static final int NO_SCAN_TYPE = -1;

    /**
     * Set once in onCreate from the intent; it stays NO_SCAN_TYPE before that and for unknown
     * actions.
     */
    public int scanType = NO_SCAN_TYPE;

    /**
     * Notification action to scan type: clean 0 (junk files), process 1 (RAM boost), battery 2,
     * screenshot 4, folder 5 (empty folders), largefile 6.
     */
    public static int scanTypeOf(String action) {
        // A missing extra must be turned into NO_SCAN_TYPE here, because a Java switch on a null
        // String throws.
        if (action == null) {
            return NO_SCAN_TYPE;
        }
        // No action maps to 3, and matching is case-sensitive, so "Clean" gives NO_SCAN_TYPE.
        switch (action) {
            case "clean":
                return 0;
            case "process":
                return 1;
            case "battery":
                return 2;
            case "screenshot":
                return 4;
            case "folder":
                return 5;
            case "largefile":
                return 6;
            default:
                return NO_SCAN_TYPE;
        }
    }

    /** Scan types 0, 4, 5 and 6 read the storage, the others do not. */
    public static boolean needsStorage(int scanType) {
        // NO_SCAN_TYPE (-1), 1 and 2 return false, so RAM boost, battery and unknown actions never
        // reach the permission request.
        return scanType == 0 || scanType == 4 || scanType == 5 || scanType == 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String clickEvent = intent.getStringExtra("key_click_event");
        // TextUtils.isEmpty is true for a missing extra and for an empty one, so neither logs an
        // event.
        if (!TextUtils.isEmpty(clickEvent)) {
            Log.d("LogEvent", "actId: " + clickEvent);
            Context appContext = CleanerApp.appContext;
            EventLogger.logEvent(appContext, appContext, null, clickEvent);
        }
        // Example: key_action "largefile" gives 6, which needsStorage accepts, so the access check
        // below runs.
        scanType = scanTypeOf(intent.getStringExtra("key_action"));
        // Android 11+ needs all-files access, older versions the write permission.
        if (needsStorage(scanType) && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Environment.isExternalStorageManager()
                : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // The screen stays open while access is asked for; onPermissionGranted opens the feature.
            requestStoragePermission(scanType);
            return;
        }
        // Reached when access is already held or not needed; for NO_SCAN_TYPE openFeature only
        // finishes the screen.
        openFeature(scanType);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // requestCode is used as the scan type, and this screen passes only scanType to
        // requestStoragePermission.
        openFeature(requestCode);
    }

    /**
     * Starts the feature's scan screen (nothing for an unknown action) and closes this screen. As
     * on the Home tab, the opened feature is marked as offered, which the result menu reads.
     */
    public void openFeature(int type) {
        if (type != NO_SCAN_TYPE) {
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("keyecp_scan_type", type);
            startActivity(intent);
            // Only known types are marked, so an unknown action leaves the offered marks as they
            // were.
            CleanHomeFragment.markScanned(type);
        }
        // Runs for every type, so this screen does not stay behind the scan screen.
        finish();
    }
}
