/*
 * Runs one of three steps on the scan activity, chosen by kind: starting the cloud scan on a
 * shared client, recording that scanning may begin, or reporting a failed scan. The started client
 * reports back through a new ScanCallback, which posts the failure kind on error.
 */
package app.scan.cloud;

import android.content.Context;
import android.widget.Toast;

import app.core.CleanerApp;

import com.lorlebex.sdk.cloudscan.CloudScanClient;
import com.lorlebex.sdk.data.Region;


import activities.ScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanTask implements Runnable {
    // 0 starts the cloud scan, 1 marks the scan as ready, any other value reports a failed scan
    public final int kind;
    public final ScanActivity activity;

    public ScanTask(ScanActivity scanActivity, int kind) {
        this.kind = kind;
        this.activity = scanActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ScanActivity scanActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // The client is built only once and stored in ScanClientHolder, so later scans
                // reuse it with the same region and both timeouts set to 30000.
                if (ScanClientHolder.client == null) {
                    Context context = CleanerApp.appContext;
                    Intrinsics.checkNotNull(context);
                    ScanClientHolder.client = new CloudScanClient.Builder(context).setRegion(Region.INTL).setConnectionTimeout(30000).setSocketTimeout(30000).build();
                }
                CloudScanClient cloudScanClient = ScanClientHolder.client;
                if (cloudScanClient != null) {
                    cloudScanClient.startComprehensiveScan(new ScanCallback(scanActivity));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                scanActivity.scanReady = true;
                // Scanning starts here only if the activity's animation has already finished.
                // Otherwise only the ready flag is recorded.
                if (scanActivity.animationDone) {
                    scanActivity.startScan();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                Context context2 = CleanerApp.appContext;
                Intrinsics.checkNotNull(context2);
                // The toast uses the application context, so it can still show after the activity
                // finishes on the next line.
                Toast.makeText(context2, "Scan fail", Toast.LENGTH_SHORT).show();
                scanActivity.finish();
                return;
        }
    }
}
