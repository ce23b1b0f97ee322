/*
 * Runs one background job picked by taskType, sharing state through static fields. Case 0 loads
 * the installed apps into CacheUtil.installedApps and, once the virus_agree preference is true,
 * builds the cloud scan client held in ScanClientHolder.client. Case 2 rebuilds CacheUtil.entries
 * with one item per app cache found, reusing the app list from case 0 when it is not empty,
 * reporting running totals and the final list through CacheUtil.cacheCallback and keeping
 * CacheUtil.scanning true meanwhile. Case 3 stops a running duplicate-file scan, and any other
 * value sets SimilarManager.running.
 */
package app.init.tasks;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import app.core.CleanerApp;
import app.duplicate.DuplicateFileScanner;
import events.EventBus;
import kotlin.jvm.internal.Intrinsics;
import model.CacheItem;
import app.process.SimilarManager;
import app.scan.cloud.ScanClientHolder;
import app.scan2.CacheUtil;
import app.scan2.AppCacheCollector;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.lorlebex.sdk.cloudscan.CloudScanClient;
import com.lorlebex.sdk.data.Region;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheScanTask implements Runnable {
    /**
     * 0 to 3 are matched directly; every other value takes the default branch.
     */
    public final int taskType;

    public CacheScanTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 0: {
                    // Loads the installed apps and creates the cloud scan client once the user agreed
                    List list = CacheUtil.installedApps;
                    // A failure while loading apps is only printed: installedApps keeps its
                    // earlier value and the client step below still runs.
                    try {
                        Context context = CleanerApp.appContext;
                        Intrinsics.checkNotNull(context);
                        PackageManager packageManager = context.getPackageManager();
                        // clearInstantAppCookie exists only from API 26, hence the version check.
                        if (Build.VERSION.SDK_INT >= 26) {
                            packageManager.clearInstantAppCookie();
                        }
                        List installedApplications = packageManager.getInstalledApplications(1);
                        Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
                        // Case 2 reuses this list and reloads it only when it is empty.
                        CacheUtil.installedApps = installedApplications;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Context _tmp = CleanerApp.appContext;
                    Intrinsics.checkNotNull(_tmp);

                    SharedPreferences pref = _tmp.getSharedPreferences("kecpey_default_shared_name", 0);
                    Intrinsics.checkNotNullExpressionValue(pref, "getSharedPreferences(...)");

                    // The client is built only once this flag was stored as true; with no stored
                    // value it reads false.
                    boolean hasAgreed = pref.getBoolean("virus_agree", false);
                    // The null check keeps one client: later runs with the flag set find it and
                    // return without rebuilding.
                    if (hasAgreed && ScanClientHolder.client == null) {

                        Context _tmp2 = CleanerApp.appContext;
                        Intrinsics.checkNotNull(_tmp2);

                        // Both timeouts are 30000 ms, that is 30 seconds, and the region is INTL.
                        ScanClientHolder.client = new CloudScanClient.Builder(_tmp2)
                                .setRegion(Region.INTL)
                                .setConnectionTimeout(30000)
                                .setSocketTimeout(30000)
                                .build();
                        return;
                    }
                    return;
                }
                case 1: {
                    int receiverState = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
                case 2: {
                    // Collects the cache size of every installed app
                    AtomicBoolean isRunning = CacheUtil.scanning;
                    // scanning stays true for the whole scan; each normal exit of this case sets
                    // it back to false.
                    isRunning.set(true);

                    ArrayList items = CacheUtil.entries;
                    // entries is cleared in place rather than replaced, so holders of the same
                    // list, such as ScanResultUpdater case 1, see the new results.
                    items.clear();

                    // The running total lives only in this local, starts at 0 on each run and
                    // reaches the outside through onProgress.
                    long totalSize = 0;

                    // Below API 31 cache sizes come from directories on external storage; from API
                    // 31 they come from StorageStatsManager.
                    if (Build.VERSION.SDK_INT < 31) {
                        String externalState = Environment.getExternalStorageState();
                        // "mounted" is the state Environment reports when external storage is
                        // available for reading and writing; any other state ends the scan with no
                        // items.
                        if (Intrinsics.areEqual(externalState, "mounted")) {
                            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data";
                            File dirFile = new File(baseDir);

                            // Reloads the list only when case 0 has not filled it.
                            if (CacheUtil.installedApps.isEmpty()) {
                                Context appContext = CleanerApp.appContext;
                                Intrinsics.checkNotNull(appContext);
                                PackageManager packageManager = appContext.getPackageManager();
                                List installedPackages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                                Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledApplications(...)");
                                CacheUtil.installedApps = installedPackages;
                            }

                            for (ApplicationInfo info : (List<ApplicationInfo>) CacheUtil.installedApps) {
                                // For package a.b the checked path is <external
                                // storage>/Android/data/a.b/cache.
                                String cachePath = String.format(dirFile.getAbsolutePath() + "/%s/cache", info.packageName);
                                File cacheDir = new File(cachePath);
                                // All five checks must pass, so a missing, non-directory or empty
                                // cache folder adds no item.
                                boolean valid = cacheDir.isDirectory()
                                        && cacheDir.exists()
                                        && cacheDir.length() > 0L
                                        && cacheDir.listFiles() != null
                                        && cacheDir.listFiles().length != 0;

                                if (valid) {
                                    CacheItem cacheItem = new CacheItem();
                                    Context context = CleanerApp.appContext;
                                    Intrinsics.checkNotNull(context);
                                    String label = info.loadLabel(context.getPackageManager()).toString();
                                    Intrinsics.checkNotNullParameter(label, "<set-?>");
                                    cacheItem.name = label;
                                    String packName = info.packageName;
                                    Intrinsics.checkNotNullExpressionValue(packName, "packageName");
                                    cacheItem.packageName = packName;
                                    cacheItem.path = cacheDir.getAbsolutePath();
                                    // The size comes from CacheUtil.sizeOf for the folder and is
                                    // added to both the item and the running total.
                                    long size = CacheUtil.sizeOf(cacheDir);
                                    cacheItem.size = size;
                                    items.add(cacheItem);
                                    totalSize += size;
                                    // Progress is sent only while a callback is registered, and
                                    // the 10 ms pause happens only then; with no callback the loop
                                    // runs without pauses.
                                    AppCacheCollector callback = CacheUtil.cacheCallback;
                                    if (callback != null) {
                                        Thread.sleep(10);
                                        callback.onProgress.invoke(totalSize, cacheItem.packageName);
                                    }
                                }
                            }

                            AppCacheCollector resultCallback = CacheUtil.cacheCallback;
                            if (resultCallback != null) {
                                // The callback gets the shared entries list itself, not a copy.
                                resultCallback.appendAndNotify(items);
                            }

                            isRunning.set(false);
                            return;
                        }

                        // Here the flag is cleared before the callback runs, while the mounted
                        // path notifies first and clears the flag after.
                        isRunning.set(false);
                        AppCacheCollector resultCallback = CacheUtil.cacheCallback;
                        if (resultCallback != null) {
                            resultCallback.appendAndNotify(new ArrayList());
                            return;
                        }
                        return;
                    }

                    // Without usage access, nothing is queried and the callback gets an empty list.
                    if (CacheUtil.hasUsageAccess()) {
                        Context context = CleanerApp.appContext;
                        Intrinsics.checkNotNull(context);
                        // "storagestats" is the service name for StorageStatsManager.
                        StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService("storagestats");

                        if (CacheUtil.installedApps.isEmpty()) {
                            Context appContext = CleanerApp.appContext;
                            Intrinsics.checkNotNull(appContext);
                            PackageManager packageManager = appContext.getPackageManager();
                            // No version check is needed here because this branch runs only on API
                            // 31 and up.
                            packageManager.clearInstantAppCookie();
                            List installedPackages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                            Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledApplications(...)");
                            CacheUtil.installedApps = installedPackages;
                        }

                        // Stats are queried for the calling user only.
                        UserHandle currentUser = android.os.Process.myUserHandle();

                        // A package whose query throws (e.g. uninstalled meanwhile) is skipped.
                        for (ApplicationInfo info : (List<ApplicationInfo>) CacheUtil.installedApps) {
                            StorageStats stats;
                            try {
                                Intrinsics.checkNotNull(statsManager);
                                // StorageManager.UUID_DEFAULT selects the primary shared storage
                                // volume.
                                stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, currentUser);
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }

                            // A package with null stats is skipped and adds nothing to the total.
                            if (stats != null) {
                                CacheItem cacheItem = new CacheItem();
                                Context _ctx = CleanerApp.appContext;
                                Intrinsics.checkNotNull(_ctx);
                                String label = info.loadLabel(_ctx.getPackageManager()).toString();
                                Intrinsics.checkNotNullParameter(label, "<set-?>");
                                cacheItem.name = label;
                                String packName = info.packageName;
                                Intrinsics.checkNotNullExpressionValue(packName, "packageName");
                                cacheItem.packageName = packName;
                                // Only external cache bytes are counted, and getExternalCacheBytes
                                // needs API 31, which this branch ensures.
                                long cacheBytes = stats.getExternalCacheBytes();
                                cacheItem.size = cacheBytes;
                                items.add(cacheItem);
                                // With cache sizes of 2000 and 500 bytes, onProgress receives 2000
                                // and then 2500.
                                totalSize += cacheItem.size;

                                AppCacheCollector callback = CacheUtil.cacheCallback;
                                if (callback != null) {
                                    Thread.sleep(10);
                                    callback.onProgress.invoke(totalSize, cacheItem.packageName);
                                }
                            }
                        }

                        AppCacheCollector resultCallback = CacheUtil.cacheCallback;
                        if (resultCallback != null) {
                            resultCallback.appendAndNotify(items);
                        }

                        isRunning.set(false);
                        return;
                    }
                    // As on the unmounted path, the flag is cleared before the callback gets its
                    // empty list.
                    isRunning.set(false);
                    AppCacheCollector resultCallback = CacheUtil.cacheCallback;
                    if (resultCallback != null) {
                        resultCallback.appendAndNotify(new ArrayList());
                    }
                    return;
                }
                case 3: {
                    // Nothing happens unless a refresh is pending.
                    if (DuplicateFileScanner.refreshPending) {
                        try {
                            // Only a scan still in progress is stopped: the flag is cleared,
                            // events tagged TASK_TAG are cancelled through EventBus and finish
                            // runs, in that order.
                            if (DuplicateFileScanner.scanning.get()) {
                                DuplicateFileScanner.scanning.getAndSet(false);

                                EventBus eventBus = EventBus.instance;
                                eventBus.cancel(DuplicateFileScanner.TASK_TAG);

                                DuplicateFileScanner.finish();
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                default: {
                    // Sets running to true whatever its previous value; the returned old value is
                    // ignored.
                    SimilarManager.running.getAndSet(true);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so checked exceptions such as InterruptedException from
            // Thread.sleep in case 2 leave run() unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
