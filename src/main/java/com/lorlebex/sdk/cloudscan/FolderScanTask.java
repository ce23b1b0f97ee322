/*
 * Runs a folder scan on the calling thread. It claims the client, walks each folder into APK and
 * other-file lists, sets the progress total, then sends the APKs to the cloud and the other files
 * to the EICAR check, and merges both results into one finish message. Any step that returns null
 * has already reported cancel or failure itself, so the task just stops.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.ScanUtils;
import com.lorlebex.sdk.data.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans the folders given: their APK files by the cloud, their other files by the EICAR check.
 */
public final class FolderScanTask implements Runnable {

    public final CloudScanClient client;

    public final CloudScanListener listener;

    public final List<String> folders;

    public FolderScanTask(CloudScanClient client, CloudScanListener listener, List<String> folders) {
        this.client = client;
        this.listener = listener;
        this.folders = folders;
    }

    @Override
    public final void run() {
        try {
            // A scan already holding a listener makes this request do nothing.
            if (CloudScanClient.getListener(client) != null) {
                return;
            }
            CloudScanClient.setListener(client, listener);
            CloudScanClient.resetCancelled(client);
            CloudScanClient.sendMessageFrom(client, 1, null);

            List<String> apkPathList = new ArrayList<>();
            List<String> otherFileList = new ArrayList<>();
            // A null folder list throws here and ends up as an error message through the catch.
            for (String folder : folders) {
                ScanUtils.simpleScanning(new File(folder), apkPathList, otherFileList);
            }
            // Counts both kinds: 2 APKs and 5 other files give a total of 7.
            CloudScanClient.setTotalCount(client, apkPathList.size() + otherFileList.size());
            // Retries are reset before any cloud request of this scan.
            CloudScanClient.resetRetryCount(client);

            if (apkPathList.isEmpty() && otherFileList.isEmpty()) {
                // Folders with no files end as error code 2 instead of a finish with an empty
                // list.
                CloudScanClient.sendMessageFrom(client, 4, 2);
                return;
            }

            List<AppInfo> resultList = new ArrayList<>();
            if (!apkPathList.isEmpty()) {
                // APKs go first, through the cloud with isApk true, so their results lead the
                // merged list.
                ArrayList apkResult = CloudScanClient.collectScanTargets(client, apkPathList, true);
                // null: cancelled or failed, and that message has been sent
                if (apkResult == null) {
                    return;
                }
                resultList.addAll(apkResult);
            }
            // The EICAR check runs even when the APK step found APKs, and receives a copy of the
            // other-file list.
            ArrayList eicarResult = CloudScanClient.scanForEicar(client, new ArrayList(otherFileList));
            if (eicarResult == null) {
                return;
            }
            resultList.addAll(eicarResult);

            // One finish message carries the APK results followed by the EICAR results.
            CloudScanClient.sendMessageFrom(client, 5, resultList);
        } catch (Exception e) {
            CloudScanClient.sendMessageFrom(client, 4, CloudScanClient.errorCodeFor(client, e));
        }
    }
}
