/*
 * Scan-finished callback that marks the ScanActivity's scan as ready and then calls
 * ScanActivity.navigateToResult. All three kind branches run the same two steps, so kind does not
 * change the outcome.
 */
package app.click;

import d.ScanActivity;

import sort.ScanCallback;

public final class CallbackRunner implements ScanCallback {
    public final int kind;
    public final ScanActivity activity;

    public CallbackRunner(ScanActivity scanActivity, int kind) {
        this.kind = kind;
        this.activity = scanActivity;
    }

    @Override // sort.ScanCallback
    public final void onScanFinished() {
        ScanActivity scanActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The flag is set first, so it is already true when navigateToResult runs.
                scanActivity.scanReady = true;
                ScanActivity.navigateToResult(scanActivity);
                return;
            case 1:
                scanActivity.scanReady = true;
                ScanActivity.navigateToResult(scanActivity);
                return;
            default:
                scanActivity.scanReady = true;
                ScanActivity.navigateToResult(scanActivity);
                return;
        }
    }
}
