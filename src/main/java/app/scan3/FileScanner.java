/*
 * Finds the entries of a top-level download folder on storage and collects every non-empty
 * writable file beneath them. startScan builds one DownloadItem root per entry and posts one
 * ScanFinisher task per root through EventBus, all sharing one pending counter. scanPath walks a
 * tree and adds one CacheItem per file to foundFiles. sortAndDeliver ends the scan by clearing
 * running, sorting the results and handing them to callback, and clearing running makes any walk
 * still in progress unwind.
 */
package app.scan3;

import android.text.TextUtils;

import app.util.StorageHelper;
import d.ScanActivity;
import download.CleanActivity;
import app.click.MultiCallback;
import app.events.MessageTask;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import model.CacheItem;
import app.model.DownloadItem;
import app.scan2.ScanFinisher;
import app.sort.SortComparator;
import events.EventBus;
import format.SizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Scan state is static and shared by all callers: a running flag, the download folders found and
 * the collected cache items. lock guards adds to foundFiles and the delivery step.
 */
public abstract class FileScanner {

    /**
     * Must be a MultiCallback, since sortAndDeliver casts it; kind 0 expects a ScanActivity target
     * and any other kind a CleanActivity.
     */
    public static ScanCallback callback;

    /**
     * True from just before tasks are posted until sortAndDeliver runs; scanPath stops walking
     * once it reads false.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static ArrayList<DownloadItem> downloadFiles = new ArrayList<>();
    /**
     * Thread-safe list that starts each scan empty; sortAndDeliver replaces it with its sorted
     * copy.
     */
    public static List<CacheItem> foundFiles = new CopyOnWriteArrayList<>();
    public static final Object lock = new Object();
    /**
     * Each task key is this prefix, an underscore and the root path, e.g. a root at /x/Download/a
     * gives CK_/x/Download/a.
     */
    public static final String keyPrefix = "CK";

    public static void startScan() {
        // A second call while a scan runs does nothing, leaving the current results untouched.
        if (running.get()) return;

        downloadFiles.clear();
        foundFiles.clear();

        if (downloadFiles.isEmpty()) {
            ArrayList<DownloadItem> arrayList = new ArrayList<>();

            String rootPath = StorageHelper.getStorageRoot();

            if (!TextUtils.isEmpty(rootPath)) {
                File root = new File(rootPath);

                if (root.exists() && root.isDirectory()) {
                    String rootAbsolutePath = root.getAbsolutePath();

                    Intrinsics.checkNotNullExpressionValue(rootAbsolutePath, "getAbsolutePath(...)");

                    int rootDepth = StorageHelper.getPathDepth(rootAbsolutePath);

                    File[] children = root.listFiles();

                    if (children != null && children.length != 0) {
                        for (File file : children) {
                            // Only direct children of the storage root that are named directories
                            // are considered.
                            if (file != null && file.exists() && !TextUtils.isEmpty(file.getName()) && file.isDirectory()) {
                                String name = file.getName();

                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

                                Locale locale = Locale.getDefault();

                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

                                // Lowercasing makes the match case-insensitive, so Download and
                                // DOWNLOAD both qualify.
                                String lowerCase = name.toLowerCase(locale);

                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

                                if (Intrinsics.areEqual("download", lowerCase)) {
                                    String downloadPath = file.getAbsolutePath();
                                    File downloadDir = new File(downloadPath);

                                    if (downloadDir.exists() && downloadDir.isDirectory()) {
                                        File[] downloads = downloadDir.listFiles();

                                        if (downloads != null && downloads.length != 0) {
                                            for (File download : downloads) {
                                                // Every entry becomes a root, whether file or
                                                // folder; scanPath, given a file, collects it as one
                                                // item instead of walking it.
                                                DownloadItem downloadRoot = new DownloadItem();

                                                downloadRoot.path = download.getPath();

                                                // Example: a storage root at depth 3 gives each root
                                                // depth 10.
                                                downloadRoot.depth = rootDepth + 7;
                                                arrayList.add(downloadRoot);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            downloadFiles = arrayList;
        }

        // Called with the shared prefix before any new task key is posted.
        EventBus.instance.cancel(keyPrefix);

        AtomicInteger pendingTasks = new AtomicInteger(0);

        // All roots are counted before any is posted, so every task gets the counter already
        // holding the full total; e.g. three roots post three tasks that all see 3.
        for (DownloadItem root : downloadFiles) {
            if (!TextUtils.isEmpty(root.path)) {
                pendingTasks.getAndIncrement();
            }
        }

        // With no usable root, results are delivered at once, empty because foundFiles was
        // cleared, and running is never set.
        if (pendingTasks.get() == 0) {
            sortAndDeliver();
            return;
        }

        // Set only after counting, so the early-return path above never leaves running stuck at
        // true.
        running.getAndSet(true);

        for (DownloadItem root : downloadFiles) {
            if (!TextUtils.isEmpty(root.path)) {
                EventBus.instance.post(keyPrefix + "_" + root.path, new ScanFinisher(root, pendingTasks, 4));
            }
        }
    }

    public static void sortAndDeliver() {
        // Holding lock here makes concurrent adds in scanPath wait until the results are sorted
        // and delivered.
        synchronized (lock) {
            running.getAndSet(false);

            Intrinsics.checkNotNullParameter(foundFiles, "cecpurrentFile");

            // Sorting works on a copy, and foundFiles is then replaced by that copy.
            ArrayList<CacheItem> arrayList = new ArrayList<>(foundFiles);

            // Sorted and then reversed, so the result is in descending order of that comparator.
            CollectionsKt.sortWith(arrayList, new SortComparator(15));

            CollectionsKt.reverse(arrayList);

            foundFiles = arrayList;

            ScanCallback scanCallback = callback;

            if (scanCallback != null) {
                MultiCallback multiCallback = (MultiCallback) scanCallback;

                switch (multiCallback.kind)
                {
                    case 0:
                        ScanActivity scanActivity = (ScanActivity) multiCallback.target;
                        scanActivity.scanReady = true;
                        // callback is cleared for the scan screen, so a later delivery does not
                        // navigate again; a CleanActivity callback stays registered.
                        callback = null;
                        ScanActivity.navigateToResult(scanActivity);
                        break;

                    default:
                        CleanActivity activity = (CleanActivity) multiCallback.target;
                        // Delivery to CleanActivity runs on its UI thread, with the sorted list
                        // passed in the task.
                        activity.runOnUiThread(new MessageTask(arrayList, 25, activity));
                        break;
                }
            }
        }
    }

    // Returns true once scanning has been stopped.
    public static boolean scanPath(String path, File file, int depth) {
        // A non-empty path overrides file. Recursive calls pass "" so the child File is used.
        if (!TextUtils.isEmpty(path)) {
            // Example: scanPath("/x/a", null, 10) scans /x/a, while scanPath("", child, 10) scans
            // child.
            file = new File(path);
        }

        if (!running.get()) {
            return true;
        }

        if (running.get() && file != null) {
            String absolutePath = file.getAbsolutePath();

            if (!TextUtils.isEmpty(absolutePath) && callback != null) {
                absolutePath = file.getAbsolutePath();
            }
        }

        // Missing or non-writable entries, folders included, are skipped and return false, so the
        // walk carries on with their siblings.
        if (file != null && file.exists() && file.canWrite()) {
            if (file.exists() && file.isFile()) {
                if (!running.get()) {
                    return true;
                }

                String name = file.getName();
                if (TextUtils.isEmpty(name)) return false;

                String absolutePath = file.getAbsolutePath();
                if (TextUtils.isEmpty(absolutePath)) return false;

                Intrinsics.checkNotNull(name);

                Intrinsics.checkNotNull(absolutePath);

                // Zero-length files are not collected.
                if (!TextUtils.isEmpty(absolutePath) && new File(absolutePath).length() > 0) {
                        CacheItem cacheItem = null;

                        if (!TextUtils.isEmpty(absolutePath)) {
                            File entryFile = new File(absolutePath);
                            if (entryFile.exists() && entryFile.isFile()) {
                                cacheItem = new CacheItem();

                                cacheItem.name = entryFile.getName();
                                cacheItem.sizeText = SizeFormatter.format(entryFile.length());
                                cacheItem.path = entryFile.getPath();
                                cacheItem.lastModified = entryFile.lastModified();
                                cacheItem.size = entryFile.length();
                            }
                        }

                        // Each add is taken under lock, so it cannot interleave with the copy and
                        // sort in sortAndDeliver.
                        synchronized (lock) {
                            if (cacheItem != null) foundFiles.add(cacheItem);
                        }
                }
            } else {
                if (!running.get()) {
                    return true;
                }

                // When StorageHelper.isDepthExceeded(file, depth) is true this folder is not descended.
                if (StorageHelper.isDepthExceeded(file, depth)) return false;

                File[] files = file.listFiles();

                if (files != null && files.length != 0) {
                    for (File child : files) {
                        // A true result stops the loop and is passed up; e.g. if running clears
                        // while child 3 of 10 is walked, children 4 to 10 and the remaining
                        // siblings at every level above are never visited.
                        if (scanPath("", child, depth)) {
                            return true;
                        }
                    }
                }
            }
        }

        // false means the walk may continue, which also covers skipped and depth-limited entries.
        return false;
    }
}
