/*
 * Starts a single-package cloud scan by asking the platform for the package's checksums, with the
 * result arriving later through a PackageChecksumCallback. It returns at once if the client
 * already holds a listener. Otherwise it installs its own listener and clears the cancel flag
 * before validating input. Errors during setup or the request, and platforms below Android 12, end
 * with message 4 on the client.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import compat.ChecksumRequester;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.PkgInfo;

import java.security.cert.CertificateEncodingException;

public final class PackageCloudScanTask implements Runnable {

    public final CloudScanClient client;

    public final CloudScanListener listener;

    public final String packageName;

    public PackageCloudScanTask(CloudScanClient client, CloudScanListener listener, String packageName) {
        this.client = client;
        this.listener = listener;
        this.packageName = packageName;
    }

    @Override
    public final void run() {

        try {
            if (CloudScanClient.getListener(client) != null) {
                return;
            }
            // The listener is set before the name check, so it is already in place for an empty
            // name when the outer catch sends message 4.
            CloudScanClient.setListener(client, listener);
            CloudScanClient.resetCancelled(client);

            if (Utility.isNullOrEmpty(packageName)) {
                throw new InvalidInputException();
            }

            CloudScanClient.sendMessageFrom(client, 1, null);

            // The returned PackageInfo is discarded; the call only throws NameNotFoundException
            // for a package that is not installed, and the outer catch reports that as message 4.
            CloudScanClient.getContext(client).getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            PkgInfo pkgInfo = new PkgInfo(packageName);
            CloudScanClient.populateCertificate(client, pkgInfo);

            try {
                int version = android.os.Build.VERSION.SDK_INT;
                if (version >= Build.VERSION_CODES.S) {
                    // TRUST_ALL requests checksums whatever their installer, and from here the
                    // callback, not this method, carries the scan on.
                    ChecksumRequester.requestChecksums(
                            CloudScanClient.getContext(client).getPackageManager(),
                            packageName,
                            PackageManager.TRUST_ALL,
                            new PackageChecksumCallback(this, pkgInfo)
                    );
                } else {
                    Log.e("TL", "SDK version is too low for checksum " + version);
                    // Code 2 is the same value the batch task sends when it has nothing to scan.
                    CloudScanClient.sendMessageFrom(client, 4, 2);
                }
            } catch (CertificateEncodingException e) {
                Log.e("TL", "Certificate encoding exception:" + e.getMessage());
                CloudScanClient.sendMessageFrom(client, 4, CloudScanClient.errorCodeFor(client, e));
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TL", "Checksum package name not found exception:" + e.getMessage());
                CloudScanClient.sendMessageFrom(client, 4, CloudScanClient.errorCodeFor(client, e));
            }
        } catch (Exception e) {
            CloudScanClient.sendMessageFrom(client, 4, CloudScanClient.errorCodeFor(client, e));
        }
    }
}
