/*
 * A mutable record. name and packageName start empty rather than null, while applicationInfo stays
 * null until a writer sets it.
 */
package model;

import android.content.pm.ApplicationInfo;

/**
 * One installed user app: written by AppBridge (RAM boost list) and AppSizeScanCoroutine
 * (uninstaller list, which also fills size and lastUpdateTime).
 */
public final class InstalledAppInfo {
    public String name = "";
    public String packageName = "";
    public ApplicationInfo applicationInfo;
    /** APK plus data bytes. */
    public long size;
    /** Epoch milliseconds of the last install or update. */
    public long lastUpdateTime;
}
