/*
 * Single-method callback, called once a scan has finished.
 */
package sort;

/**
 * Told when a scan that the scan screen waits for has finished.
 */
public interface ScanCallback {
    void onScanFinished();
}
