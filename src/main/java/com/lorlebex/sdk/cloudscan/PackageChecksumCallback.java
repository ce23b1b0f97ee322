/*
 * Completes the scan of one package once the platform delivers its checksums. The whole-file MD5
 * is stored in the PkgInfo, which is then scanned on its own through CloudScanClient.scanAndNotify
 * on the task's client. Any failure, including no MD5 among the checksums, is reported to the
 * client as message 4 with the code errorCodeFor gives.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.PkgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the whole-file MD5 checksum of the package of a PackageCloudScanTask and
 * sends it to the cloud scan; the result reaches the task's listener.
 */
public final class PackageChecksumCallback implements PackageManager.OnChecksumsReadyListener {

    public final PackageCloudScanTask task;

    public final PkgInfo pkgInfo;

    public PackageChecksumCallback(PackageCloudScanTask task, PkgInfo pkgInfo) {
        this.task = task;
        this.pkgInfo = pkgInfo;
    }

    @Override
    public void onChecksumsReady(List<ApkChecksum> list) {
        try {
            String md5 = "";
            if (list != null) {
                // Every entry is checked, so if more than one has type TYPE_WHOLE_MD5 the last
                // one's value is kept.
                for (ApkChecksum checksum : list) {
                    if (checksum.getType() == Checksum.TYPE_WHOLE_MD5) {
                        md5 = Utility.byteArrayToHexString(checksum.getValue());
                    }
                }
            }
            // A null or MD5-less list leaves md5 empty, so it ends in the catch as an
            // InvalidInputException.
            if (Utility.isNullOrEmpty(md5)) {
                throw new InvalidInputException();
            }
            pkgInfo.setMd5(md5);
            ArrayList<PkgInfo> pkgList = new ArrayList<>();
            pkgList.add(pkgInfo);
            CloudScanClient.scanAndNotify(task.client, pkgList, false);
        } catch (Exception e) {
            CloudScanClient.sendMessageFrom(task.client, 4, CloudScanClient.errorCodeFor(task.client, e));
        }
    }
}
