/*
 * Holds one verdict together with the facts about the app it belongs to. NetworkUtils fills score,
 * virus name, vid and upload from the server reply, and AppInfoDAO fills them from the cache. The
 * identity fields come from a PkgInfo through toAppInfo. Only md5, score, virus name, vid and
 * upload are stored in the verdict cache; the other fields live only in the object.
 */
package com.lorlebex.sdk.data;

/**
 * The scan verdict of one app or APK file. A score above 7 marks a threat; a clean app carries
 * the virus name "Android.Benign". upload is 1 when the server asks for the file.
 */
public class AppInfo {
    private String packageName;
    private String md5;
    /**
     * These string fields start as "" rather than null, while packageName, md5 and certSha1 hold
     * whatever the constructor or setter gave, possibly null.
     */
    private String apkPath = "";
    private String appName = "";
    private String virusName = "";
    private String vid = "";
    private String certSha1;
    /**
     * Both stay 0 until a verdict is set; a score of 0 is not above 7 and so does not mark a
     * threat.
     */
    private int score;
    private int upload;
    private long sizeInBytes;
    private boolean installed;
    private boolean systemApp;

    /**
     * packageName is fixed here, while md5 can still be replaced through setMd5.
     */
    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVirusName() {
        return virusName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public boolean getInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }
}
