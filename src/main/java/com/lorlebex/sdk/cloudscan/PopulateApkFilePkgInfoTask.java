/*
 * Fills in a SimplifiedPkgInfo for an APK file that is not installed. It then lets
 * PopulatePkgInfoTask build the PkgInfo and overrides two of its fields. The archive is read only
 * when no package name is known yet, so an entry that already carries one passes straight to the
 * parent. An archive the PackageManager cannot parse gets an empty package name and still goes on
 * to be hashed.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;

/**
 * PopulatePkgInfoTask for an APK file on storage (not installed): name, version, label and
 * certificate are read from the archive when not known yet. Such files are never system apps.
 */
public class PopulateApkFilePkgInfoTask extends PopulatePkgInfoTask {

    /**
     * Used only to reach the PackageManager.
     */
    private final Context context;

    public PopulateApkFilePkgInfoTask(Context context, SimplifiedPkgInfo simplifiedPkgInfo) {
        super(simplifiedPkgInfo);
        this.context = context;
    }

    @Override
    public PkgInfo call() throws Exception {
        String apkPath = simplifiedPkgInfo.getApkPath();
        if (Utility.isNullOrEmpty(simplifiedPkgInfo.getPackageName())) {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES fills the signatures array used for the certificate hash below; a
            // null return means the file could not be parsed as a package.
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archiveInfo != null) {
                simplifiedPkgInfo.setPackageName(archiveInfo.packageName);
                simplifiedPkgInfo.setVersionCode(archiveInfo.versionCode);
                simplifiedPkgInfo.setVersionName(archiveInfo.versionName);
                if (archiveInfo.applicationInfo != null) {
                    // the label of an archive is read through its own path
                    archiveInfo.applicationInfo.sourceDir = apkPath;
                    archiveInfo.applicationInfo.publicSourceDir = apkPath;
                    simplifiedPkgInfo.setAppName(pm.getApplicationLabel(archiveInfo.applicationInfo).toString());
                }
                if (archiveInfo.signatures != null && archiveInfo.signatures.length > 0) {
                    // Only the first signer is hashed; populateApkCertificate returns null on a
                    // bad certificate, and that null is stored as is.
                    simplifiedPkgInfo.setCertSha1(populateApkCertificate(archiveInfo.signatures[0].toByteArray()));
                }
            } else {
                simplifiedPkgInfo.setPackageName("");
            }
        }
        // The parent computes the MD5 if it is still unknown and copies the fields set above into
        // the PkgInfo.
        PkgInfo pkgInfo = super.call();
        // Set after super.call, so it overrides whatever systemApp flag the SimplifiedPkgInfo
        // carried.
        pkgInfo.setIsSystemApp(false);
        pkgInfo.setPkgSource("");
        return pkgInfo;
    }
}
