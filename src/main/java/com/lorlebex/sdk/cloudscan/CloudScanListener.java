/*
 * Callbacks of one cloud scan: start, progress per AppInfo, finish with the results, error with
 * code and message, cancel and interrupt.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * Receives the events of a scan on the main thread (through CloudScanHandler).
 */
public abstract class CloudScanListener {

    public abstract void onScanStarted();

    public abstract void onScanProgress(int progress, int totalCount, AppInfo appInfo);

    public abstract void onScanFinished(List<AppInfo> resultList);

    public abstract void onScanError(int errorCode, String errorMessage);

    public abstract void onScanCanceled();

    public abstract void onScanInterrupt();
}
