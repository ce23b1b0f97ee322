/*
 * Forwards cloud scan events that change the screen to the scan activity's UI thread. An error
 * ends the screen, the final list goes to a message task, and progress is posted as a whole
 * percentage only when it changes.
 */
package app.scan.cloud;

import android.app.Activity;

import tasks.ScanUpdateTask;

import model.ProgressHolder;
import app.events.MessageTask;

import com.lorlebex.sdk.cloudscan.CloudScanListener;
import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

import activities.ScanActivity;

public final class ScanCallback extends CloudScanListener {
    public final ScanActivity activity;

    public ScanCallback(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // com.lorlebex.sdk.cloudscan.CloudScanListener
    public final void onScanCanceled() {
    }

    @Override // com.lorlebex.sdk.cloudscan.CloudScanListener
    public final void onScanError(int errorCode, String message) {
        ScanActivity scanActivity = this.activity;
        // Kind 2 selects the failure branch of ScanTask, which shows a toast and finishes the
        // activity.
        scanActivity.runOnUiThread(new ScanTask(scanActivity, 2));
    }

    @Override // com.lorlebex.sdk.cloudscan.CloudScanListener
    public final void onScanFinished(List list) {
        Activity scanActivity = this.activity;
        scanActivity.runOnUiThread(new MessageTask(scanActivity, 26, list));
    }

    @Override // com.lorlebex.sdk.cloudscan.CloudScanListener
    public final void onScanInterrupt() {
    }

    @Override // com.lorlebex.sdk.cloudscan.CloudScanListener
    public final void onScanProgress(int scanned, int total, AppInfo appInfo) {
        // A total of zero or less gives no usable ratio, so such reports are dropped before the
        // division.
        if (total <= 0) {
            return;
        }
        ProgressHolder progressHolder = new ProgressHolder();
        // Float division avoids truncating the ratio to 0. For example, 3 of 8 scanned gives 0.375
        // * 100 = 37.5, which is cut to 37.
        int percent = (int) (((float) scanned / total) * 100);
        progressHolder.percent = percent;
        ScanActivity scanActivity = this.activity;
        // Comparing with the last posted value stored on the activity turns many reports within
        // the same whole percent into one UI update.
        if (scanActivity.lastPercent == percent) {
            return;
        }
        scanActivity.lastPercent = percent;
        scanActivity.runOnUiThread(new ScanUpdateTask(appInfo, scanActivity, progressHolder, 17));
    }

    @Override // com.lorlebex.sdk.cloudscan.CloudScanListener
    public final void onScanStarted() {
    }
}
