/*
 * Cancel listener for the cloud scan client; its single success callback does nothing.
 */
package app.scan.cloud;

import com.lorlebex.sdk.cloudscan.CloudScanCancelListener;

public final class ScanCancelCallback extends CloudScanCancelListener {
    @Override // com.lorlebex.sdk.cloudscan.CloudScanCancelListener
    public final void onOtherScanCancelSuccess() {
    }
}
