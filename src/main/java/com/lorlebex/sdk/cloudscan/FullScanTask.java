/*
 * Lists the user-installed packages, then runs a CloudScanTask with them and an empty APK path
 * list.
 */
package com.lorlebex.sdk.cloudscan;

import java.util.ArrayList;

/**
 * The comprehensive scan of the device: every user-installed app (not this app, not system apps)
 * and the APK files on storage, run as a CloudScanTask without explicit APK paths.
 */
public final class FullScanTask implements Runnable {

    public final CloudScanClient client;

    public final CloudScanListener listener;

    public FullScanTask(CloudScanClient client, CloudScanListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ArrayList packageNames = CloudScanClient.getUserAppPackages(client);
        // The scan runs on this thread within run, not as a separate task, so run returns only
        // when it ends.
        new CloudScanTask(client, packageNames, new ArrayList(), listener).run();
    }
}
