/*
 * Runs one scan of a caller-chosen set of installed packages on the CloudScanClient and reports
 * through the message codes the client sends. It claims the client by installing its listener,
 * clears the cancel flag, announces the start, de-duplicates the names, and lets the client find
 * their APK paths and gather scan targets. An empty path list ends as message 4 with code 2, and
 * otherwise the results go out as message 5. Any exception is reported as message 4 with the code
 * errorCodeFor gives.
 */
package com.lorlebex.sdk.cloudscan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Scans the given installed packages only (no storage, no EICAR check).
 */
public final class QuickScanTask implements Runnable {

    public final CloudScanClient client;

    public final CloudScanListener listener;

    public final List<String> packageNames;

    public QuickScanTask(CloudScanClient client, CloudScanListener listener, List<String> packageNames) {
        this.client = client;
        this.listener = listener;
        this.packageNames = packageNames;
    }

    @Override
    public final void run() {
        try {
            // A listener already set on the client makes this run return at once, sending no
            // message at all.
            if (CloudScanClient.getListener(client) != null) {
                return;
            }
            CloudScanClient.setListener(client, listener);
            CloudScanClient.resetCancelled(client);
            CloudScanClient.sendMessageFrom(client, 1, null);

            // The HashSet drops duplicate names but not their order: [a, b, a] becomes two names
            // in no fixed order.
            ArrayList uniquePackageNamesList = new ArrayList(new HashSet(packageNames));
            ArrayList apkPaths = CloudScanClient.collectApkPaths(client, uniquePackageNamesList);
            // The total is the number of APK paths found, which can differ from the number of
            // names passed in.
            CloudScanClient.setTotalCount(client, apkPaths.size());
            CloudScanClient.resetRetryCount(client);

            if (apkPaths.isEmpty()) {
                CloudScanClient.sendMessageFrom(client, 4, 2);
                return;
            }

            // false is passed on unchanged to collectScanTargets.
            ArrayList result = CloudScanClient.collectScanTargets(client, uniquePackageNamesList, false);
            // null: cancelled or failed, and that message has been sent
            if (result != null) {
                CloudScanClient.sendMessageFrom(client, 5, result);
            }
        } catch (Exception e) {
            CloudScanClient.sendMessageFrom(client, 4, CloudScanClient.errorCodeFor(client, e));
        }
    }
}
