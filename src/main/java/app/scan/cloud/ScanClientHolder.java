/*
 * Keeps one process-wide cloud scan client, which the scan task creates lazily.
 */
package app.scan.cloud;

import com.lorlebex.sdk.cloudscan.CloudScanClient;

public abstract class ScanClientHolder {
    public static CloudScanClient client;
}
