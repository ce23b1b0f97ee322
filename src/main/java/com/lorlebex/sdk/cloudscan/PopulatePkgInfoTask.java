/*
 * Turns the stored description of one APK into the PkgInfo the cloud scan sends. The MD5 comes
 * from the stored entry when present, and otherwise from reading the whole file. The size is
 * always taken from the file at call time. The static helpers give the comma-hex SHA1 of a signing
 * certificate and the system flag of an installed package.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;
import com.lorlebex.sdk.ngsescan.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.Callable;

/**
 * Builds the PkgInfo of one APK from its SimplifiedPkgInfo, computing the file's MD5 unless it
 * is already known. Runs in the scan's thread pool.
 */
public class PopulatePkgInfoTask implements Callable<PkgInfo> {

    /**
     * Shared with subclasses, which may fill in its fields before calling this class's call.
     */
    protected final SimplifiedPkgInfo simplifiedPkgInfo;

    public PopulatePkgInfoTask(SimplifiedPkgInfo simplifiedPkgInfo) {
        this.simplifiedPkgInfo = simplifiedPkgInfo;
    }

    @Override
    public PkgInfo call() throws Exception {
        String apkPath = simplifiedPkgInfo.getApkPath();
        File file = new File(apkPath);
        String md5 = simplifiedPkgInfo.getMd5();
        // A stored md5 is used as is; the file is hashed only when the stored value is null or
        // empty.
        if (Utility.isNullOrEmpty(md5)) {
            md5 = FileUtils.MD5(file, 8192);
        }
        PkgInfo pkgInfo = new PkgInfo(simplifiedPkgInfo.getPackageName());
        pkgInfo.setMd5(md5);
        pkgInfo.setPkgPath(apkPath);
        // File.length returns 0 for a missing file rather than throwing, so an APK that has
        // vanished but has a stored md5 gets size 0.
        pkgInfo.setPkgSize(file.length());
        pkgInfo.setVersionCode(simplifiedPkgInfo.getVersionCode());
        pkgInfo.setVersionName(simplifiedPkgInfo.getVersionName());
        pkgInfo.setAppName(simplifiedPkgInfo.getAppName());
        pkgInfo.setCertSha1(simplifiedPkgInfo.getCertSha1());
        pkgInfo.setIsSystemApp(simplifiedPkgInfo.isSystemApp());
        return pkgInfo;
    }

    /**
     * The SHA1 of an X.509 signing certificate, in PkgUtils.formatHexComma form; null when the
     * bytes are no certificate.
     */
    public static String populateApkCertificate(byte[] cert) {
        try {
            // A fresh factory and digest are made on each call, so pool threads running this at
            // once share no instance.
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            InputStream input = new ByteArrayInputStream(cert);
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            input.close();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the certificate's encoded form and gives 20 bytes, which
            // formatHexComma prints as 20 hex pairs with 19 commas (59 characters).
            md.update(c.getEncoded());
            return PkgUtils.formatHexComma(md.digest());
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("populateApkCertificate error: "), "TL");
            return null;
        }
    }

    public static boolean isSystemPackage(PackageInfo packageInfo) {
        // A package with no applicationInfo counts as not a system package.
        return packageInfo.applicationInfo != null
                && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
