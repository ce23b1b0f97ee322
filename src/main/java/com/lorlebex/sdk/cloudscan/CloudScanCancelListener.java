/*
 * Callback for the end of a cancel request.
 */
package com.lorlebex.sdk.cloudscan;

/**
 * Told when cancelScan has stopped a running scan (or found none running).
 */
public abstract class CloudScanCancelListener {

    public abstract void onOtherScanCancelSuccess();
}
