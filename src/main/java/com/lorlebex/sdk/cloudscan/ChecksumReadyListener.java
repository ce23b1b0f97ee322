/*
 * Handles the checksum callback for one installed package: it takes the whole-file MD5 from the
 * reported checksums and builds a PkgInfo carrying that hex MD5 and the certificate data the
 * client fills in. It then submits the PkgInfo as a one-element list to the client's cloud scan,
 * and the first returned AppInfo is stored on the client as the last result. Each path through
 * onChecksumsReady ends with markPackageNameScanDone on the client, including a null list, a
 * missing MD5, a null result and any thrown error.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PkgInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChecksumReadyListener implements PackageManager.OnChecksumsReadyListener {
    public final CloudScanClient client;
    public final String packageName;

    public ChecksumReadyListener(CloudScanClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }

    @Override
    public void onChecksumsReady(List<ApkChecksum> list) {
        try {
            if (list != null) {
                String md5 = "";
                Iterator<ApkChecksum> iter = list.iterator();
                while (iter.hasNext()) {
                    ApkChecksum checksum = iter.next();
                    // If several entries are whole-file MD5s, the last one wins.
                    if (checksum.getType() == Checksum.TYPE_WHOLE_MD5) {
                        md5 = Utility.byteArrayToHexString(checksum.getValue());
                    }
                }

                // A null list never gets here, but an empty list or one with no whole-file MD5
                // entry leaves md5 empty, so the package is marked done without any cloud query.
                if (Utility.isNullOrEmpty(md5)) {
                    CloudScanClient.markPackageNameScanDone(client);
                    return;
                }
                PkgInfo pkgInfo = new PkgInfo(packageName);
                CloudScanClient.populateCertificate(client, pkgInfo);
                ArrayList<PkgInfo> pkgInfoList = new ArrayList<>();
                pkgInfo.setMd5(md5);
                pkgInfoList.add(pkgInfo);

                ScanResult scanRes = client.cloudScan(pkgInfoList, false);
                if (scanRes != null) {
                    List<AppInfo> result = scanRes.getList();
                    if (result != null) {
                        for (AppInfo appInfo : result) {
                            appInfo.getPackageName();
                            appInfo.getScore();
                        }
                        // An empty result list makes get(0) throw, and the catch below turns that
                        // into the same done marking.
                        CloudScanClient.setLastAppInfo(client, result.get(0));
                        CloudScanClient.markPackageNameScanDone(client);
                    } else {
                        CloudScanClient.markPackageNameScanDone(client);
                    }
                } else {
                    CloudScanClient.markPackageNameScanDone(client);
                }
            } else {
                CloudScanClient.markPackageNameScanDone(client);
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors from the platform or the scan call, so the
            // client is still marked done.
            CloudScanClient.markPackageNameScanDone(client);
        }
    }
}
