/*
 * Runs one cloud scan of prepared packages on the calling thread. It claims the client by setting
 * the listener, reports a start, checks the input, resets retries and lets scanAndNotify report
 * the results through the client's messages.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.PkgInfo;

import java.util.List;

/**
 * Sends PkgInfos the caller has already filled (md5, size, certificate) to the cloud scan.
 */
public final class AsyncScanTask implements Runnable {

    public final CloudScanClient client;

    public final CloudScanListener listener;

    public final List<PkgInfo> pkgList;

    public final boolean isApk;

    public AsyncScanTask(CloudScanClient client, CloudScanListener listener, List<PkgInfo> pkgList, boolean isApk) {
        this.client = client;
        this.listener = listener;
        this.pkgList = pkgList;
        this.isApk = isApk;
    }

    @Override
    public final void run() {
        try {
            // A listener already set means a scan is in progress; this request then does nothing
            // and its listener hears nothing.
            if (CloudScanClient.getListener(client) != null) {
                return;
            }
            // The listener is set before message 1 is sent, so the start is reported to it.
            CloudScanClient.setListener(client, listener);
            CloudScanClient.resetCancelled(client);
            CloudScanClient.sendMessageFrom(client, 1, null);

            // An empty or null list is reported as an error after the start, through the catch
            // below.
            if (pkgList == null || pkgList.isEmpty()) {
                throw new InvalidInputException();
            }
            CloudScanClient.resetRetryCount(client);
            CloudScanClient.scanAndNotify(client, pkgList, isApk);
        } catch (Exception e) {
            // Any failure, including bad input, becomes message 4 with the client's error code.
            CloudScanClient.sendMessageFrom(client, 4, CloudScanClient.errorCodeFor(client, e));
        }
    }
}
