/*
 * Scan result callback whose kind selects the receiver. Kind 0 treats the target as a
 * ScanActivity: it marks the scan ready, clears HiddenImageScanner's static listener and calls
 * navigateToResult. Any other kind adds up the size of every CacheItem in the list. It then posts
 * a ScanUpdateTask carrying the list, the target and the total to the UI thread.
 */
package app.click;

import android.app.Activity;

import d.ScanActivity;
import app.clean.model.LongRef;
import app.cleanup.ScanListener;
import app.permission.StoragePermissionActivity;
import app.scan3.ScanCallback;

import tasks.ScanUpdateTask;

import hiddenimage.HiddenImageFragment;

import scan.MediaScanCallback;
import scan.HiddenImageScanner;

import model.CacheItem;

import java.util.ArrayList;

public final class MultiCallback implements ScanListener, ScanCallback, MediaScanCallback {
    public final int kind;
    /**
     * Cast per kind, to ScanActivity or HiddenImageFragment. A target of the wrong type throws
     * ClassCastException.
     */
    public final StoragePermissionActivity target;

    public MultiCallback(StoragePermissionActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // scan.MediaScanCallback
    public void onResult(ArrayList list) {
        switch (this.kind) {
            case 0:
                ScanActivity scanActivity = (ScanActivity) this.target;
                scanActivity.scanReady = true;
                // The static listener is cleared before navigating, so the scanner no longer holds
                // this callback.
                HiddenImageScanner.listener = null;
                ScanActivity.navigateToResult(scanActivity);
                return;
            default:
                // Sum the sizes of all found items before handing them to the UI thread.
                LongRef total = new LongRef();
                for (CacheItem cacheItem : (ArrayList<CacheItem>) list) {
                    total.value += cacheItem.size;
                }
                Activity callingActivity = (HiddenImageFragment) this.target;
                // The target is used as the Activity whose UI thread runs the task, and 15 is
                // passed unchanged to ScanUpdateTask.
                callingActivity.runOnUiThread(new ScanUpdateTask(list, callingActivity, total, 15));
                return;
        }
    }
}
