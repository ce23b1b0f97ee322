/*
 * Both getters build a SizeInfo from a total and a used byte count, and SizeInfo does the
 * conversion and the percent.
 */
package provider;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Memory and storage totals for the device info screen, in whole gigabytes (1024^3 bytes,
 * rounded to the nearest) with the used share in percent.
 */
public final class InfoProvider {
    private InfoProvider() {
    }

    public static final class SizeInfo {
        public final long totalGb;
        public final long usedGb;
        public final int percent;

        public SizeInfo(long totalBytes, long usedBytes) {
            // Example: a total of 8,589,934,592 and a used count of 6,442,450,944 give totalGb 8,
            // usedGb 6 and percent 75.
            this.totalGb = Math.round(totalBytes / GIGABYTE);
            this.usedGb = Math.round(usedBytes / GIGABYTE);
            // Integer division truncates the percent, and a zero total gives 0 instead of dividing
            // by zero.
            this.percent = totalBytes > 0 ? (int) (usedBytes * 100 / totalBytes) : 0;
        }
    }

    private static final double GIGABYTE = 1024.0 * 1024.0 * 1024.0;

    public static SizeInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return new SizeInfo(memoryInfo.totalMem, memoryInfo.totalMem - memoryInfo.availMem);
    }

    public static SizeInfo getStorageInfo(Context context) {
        // Measures the data partition, not the shared external storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        return new SizeInfo(total, total - statFs.getAvailableBytes());
    }
}
