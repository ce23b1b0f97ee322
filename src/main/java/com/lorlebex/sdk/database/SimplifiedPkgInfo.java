/*
 * Holds what is kept about one APK between scans and serialises it for SimplifiedAppDBManager. The
 * three constructors match three ways of filling it: empty, a path alone for a file on storage, or
 * all the installed-package facts except the md5. PopulatePkgInfoTask and its subclass read and
 * fill these fields before building a PkgInfo.
 */
package com.lorlebex.sdk.database;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the scan remembers of one APK file between scans (SimplifiedAppDBManager, keyed by the
 * APK path). toJSON gives the keys that CloudScanClient reads back.
 */
public class SimplifiedPkgInfo {
    private String md5;
    private String packageName;
    private String appName;
    private String apkPath;
    private int versionCode;
    private String versionName;
    private String certSha1;
    private boolean systemApp;

    public SimplifiedPkgInfo() {
    }

    // An APK file on storage: everything but the path is read later.
    public SimplifiedPkgInfo(String apkPath) {
        this.apkPath = apkPath;
    }

    /**
     * The md5 is not a parameter and stays null until setMd5, so PopulatePkgInfoTask hashes the
     * file unless it is set first.
     */
    public SimplifiedPkgInfo(String certSha1, boolean systemApp, int versionCode, String versionName,
                             String apkPath, String appName, String packageName) {
        this.certSha1 = certSha1;
        this.systemApp = systemApp;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    /**
     * apkPath and systemApp are not written, and the path is already the row's key in
     * SimplifiedAppDBManager. JSONObject.put with a null value leaves the key out, so a missing
     * md5 or name simply has no entry.
     */
    public JSONObject toJSON() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("md5", md5);
            jsonObj.put("packageName", packageName);
            jsonObj.put("appName", appName);
            jsonObj.put("versionCode", versionCode);
            jsonObj.put("versionName", versionName);
            jsonObj.put("certSha1", certSha1);
        } catch (JSONException e) {
        }
        return jsonObj;
    }
}
