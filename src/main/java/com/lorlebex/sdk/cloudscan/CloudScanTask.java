/*
 * Runs one cloud scan over installed packages, explicit APK paths and files found under storage,
 * then reports through numbered client messages. It installs the given listener, clears the cancel
 * flag and sends message 1. Package targets and explicit APK paths are scanned through
 * collectScanTargets. Paths left without a result are merged with the storage files and passed to
 * scanForEicar, and the combined AppInfo list is sent as message 5 before a background job is
 * scheduled. Empty input ends with message 4 and code 2, and any exception ends with message 4 and
 * a code from errorCodeFor.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.ScanUtils;
import com.lorlebex.sdk.data.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CloudScanTask implements Runnable {

    public final CloudScanClient client;

    public final List packageNames;

    public final List apkPaths;

    public final CloudScanListener listener;

    public CloudScanTask(CloudScanClient client, List packageNames, List apkPaths, CloudScanListener listener) {
        this.client = client;
        this.packageNames = packageNames;
        this.apkPaths = apkPaths;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            packageNames.size();
            apkPaths.size();

            // Copying through a HashSet drops duplicate package names but loses the caller's
            // order.
            ArrayList uniquePackageNamesList = new ArrayList(new HashSet(packageNames));
            // remove dup apkPath
            ArrayList uniqueApkPathList = new ArrayList(new HashSet(apkPaths));

            // If the client already holds a listener, this task returns at once, without sending
            // messages and without touching the client's state.
            if (CloudScanClient.getListener(client) != null) {
                return;
            }

            CloudScanClient.setListener(client, listener);
            CloudScanClient.resetCancelled(client);
            CloudScanClient.sendMessageFrom(client, 1, null);

            // collect apk files found under the storage paths
            Set<String> internalApkPathSet = new HashSet<>();

            List<String> storageApks = CloudScanClient.collectStorageApks(client);
            for (String apkPath : storageApks) {
                if (apkPath == null || apkPath.isEmpty()) {
                    continue;
                }

                File f = new File(apkPath);
                List<String> apkPathList = new ArrayList<>();
                List<String> otherFileList = new ArrayList<>();
                // Only the list of non-APK files filled by simpleScanning is kept. apkPathList is thrown
                // away for each storage entry.
                ScanUtils.simpleScanning(f, apkPathList, otherFileList);

                internalApkPathSet.addAll(otherFileList);
            }

            ArrayList pkgGp = CloudScanClient.collectApkPaths(client, uniquePackageNamesList);

            // The total is the sum of the three target groups, e.g. 3 package paths, 2 unique APK
            // paths and 4 storage files give 9. pkgGp is used only for this count and the
            // emptiness check below.
            CloudScanClient.setTotalCount(client, pkgGp.size() + uniqueApkPathList.size() + internalApkPathSet.size());
            CloudScanClient.resetRetryCount(client);

            List<AppInfo> allFromGp = new ArrayList();
            List<AppInfo> scanResApk;
            List<AppInfo> scanResEicar;

            if (pkgGp.isEmpty() && uniqueApkPathList.isEmpty() && internalApkPathSet.isEmpty()) {
                CloudScanClient.sendMessageFrom(client, 4, 2);
                return;
            }

            /**
             * Now start upload and query
             */
            if (!pkgGp.isEmpty()) {  // package list is not empty

                allFromGp = CloudScanClient.collectScanTargets(client, uniquePackageNamesList, false);
                allFromGp.toString();
            }

            if (!uniqueApkPathList.isEmpty()) {
                scanResApk = CloudScanClient.collectScanTargets(client, new ArrayList(uniqueApkPathList), true);
                allFromGp.addAll(scanResApk);
            }

            // drop apk paths that already have a scan result
            for (AppInfo ai : allFromGp) {
                String apkPath = ai.getApkPath();
                // remove(Object) deletes the path itself, so only explicit paths that produced no
                // result are left for the merge.
                if (uniqueApkPathList.contains(apkPath)) {
                    uniqueApkPathList.remove(apkPath);
                }
            }

            // merge lists internalApkPathSet and uniqueApkPathList
            if (!uniqueApkPathList.isEmpty()) {
                internalApkPathSet.addAll(uniqueApkPathList);
            }
            ArrayList<String> apkPathList = new ArrayList<>(internalApkPathSet);
            // Storage files and leftover explicit paths reach scanForEicar as one list without
            // repeats, because the set absorbed any overlap.
            scanResEicar = CloudScanClient.scanForEicar(client, apkPathList);

            if (scanResEicar != null && !scanResEicar.isEmpty()) {
                allFromGp.addAll(scanResEicar);
            }

            CloudScanClient.sendMessageFrom(client, 5, allFromGp); // success case

            // The background job is scheduled only on this success path, since every error path
            // returns or jumps to the catch before reaching it.
            CloudScanClient.scheduleBackgroundJob(client);

        } catch (Exception e) {
            // Any exception, including one from a client helper, ends as message 4 with the code
            // from errorCodeFor.
            int error = CloudScanClient.errorCodeFor(client, e);
            CloudScanClient.sendMessageFrom(client, 4, error);
        }
    }
}
