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
 * the collected cache items. lock guards adds to selectedFiles and the delivery step.
 */
public abstract class FileScanner {

    public static ScanCallback callback;

    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static ArrayList<DownloadItem> downloadFiles = new ArrayList<>();
    public static List<CacheItem> selectedFiles = new CopyOnWriteArrayList<>();
    public static final Object lock = new Object();
    /**
     * Every task key queued by startScan begins with this prefix, followed by "_" and the path.
     */
    public static final String keyPrefix = "CK";

    public static void startScan() {
        // Returns at once while a scan is running.
        if (running.get()) return;

        downloadFiles.clear();
        selectedFiles.clear();

        // Always true after the clear above, so the folder list is rebuilt on every start.
        if (downloadFiles.isEmpty()) {
            ArrayList<DownloadItem> arrayList = new ArrayList<>();

            String p = StorageHelper.getStorageRoot();

            if (!TextUtils.isEmpty(p)) {
                File fileDataPath = new File(p);

                if (fileDataPath.exists() && fileDataPath.isDirectory()) {
                    String absPath = fileDataPath.getAbsolutePath();

                    Intrinsics.checkNotNullExpressionValue(absPath, "getAbsolutePath(...)");

                    int offset = StorageHelper.getPathDepth(absPath);

                    File[] files2 = fileDataPath.listFiles();

                    if (files2 != null && files2.length != 0) {
                        for (File file : files2) {
                            if (file != null && file.exists() && !TextUtils.isEmpty(file.getName()) && file.isDirectory()) {
                                String name = file.getName();

                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

                                Locale locale = Locale.getDefault();

                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

                                String lowerCase = name.toLowerCase(locale);

                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

                                if (Intrinsics.areEqual("download", lowerCase)) {
                                    String path2 = file.getAbsolutePath();
                                    File file2 = new File(path2);

                                    if (file2.exists() && file2.isDirectory()) {
                                        File[] files3 = file2.listFiles();

                                        if (files3 != null && files3.length != 0) {
                                            for (File file3 : files3) {
                                                DownloadItem downloadBean = new DownloadItem();

                                                downloadBean.path = file3.getPath();

                                                downloadBean.depth = offset + 7;
                                                arrayList.add(downloadBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // The list is replaced as a whole. A missing, empty or non-directory root leaves it
            // empty.
            downloadFiles = arrayList;
        }

        // Tasks queued under this prefix by an earlier start are cancelled before new ones are
        // queued.
        EventBus.instance.cancel(keyPrefix);

        // Counts entries with a non-empty path. The same counter object is handed to every task
        // queued below.
        AtomicInteger atomicInteger = new AtomicInteger(0);

        for (DownloadItem downloadItem : downloadFiles) {
            if (!TextUtils.isEmpty(downloadItem.path)) {
                atomicInteger.getAndIncrement();
            }
        }

        // With nothing to scan, results are sorted and delivered at once, and running stays false.
        if (atomicInteger.get() == 0) {
            sortAndDeliver();
            return;
        }

        // Set before any task is queued, because scanPath stops at once while the flag is false.
        running.getAndSet(true);

        for (DownloadItem downloadItem2 : downloadFiles) {
            if (!TextUtils.isEmpty(downloadItem2.path)) {
                EventBus.instance.post(keyPrefix + "_" + downloadItem2.path, new ScanFinisher(downloadItem2, atomicInteger, 4));
            }
        }
    }

    /**
     * Clears running, sorts a copy of the collected items and hands it to the callback, all under
     * lock so no item is added while the list is swapped.
     */
    public static void sortAndDeliver() {
        synchronized (lock) {
            // Cleared first, so a scanPath walk still in progress stops at its next check.
            running.getAndSet(false);

            Intrinsics.checkNotNullParameter(selectedFiles, "cecpurrentFile");

            // Sorting works on a copy, and selectedFiles is then replaced by that copy.
            ArrayList<CacheItem> arrayList = new ArrayList<>(selectedFiles);

            CollectionsKt.sortWith(arrayList, new SortComparator(15));

            CollectionsKt.reverse(arrayList);

            selectedFiles = arrayList;

            ScanCallback scanCallback = callback;

            // Kind 0 marks the scan screen ready, drops the callback so a later delivery does not
            // navigate again, and navigates. Any other kind posts the sorted list to
            // CleanActivity's UI thread and keeps the callback.
            if (scanCallback != null) {
                MultiCallback multiCallback = (MultiCallback) scanCallback;

                switch (multiCallback.kind)
                {
                    case 0:
                        ScanActivity scanActivity = (ScanActivity) multiCallback.target;
                        scanActivity.scanReady = true;
                        callback = null;
                        ScanActivity.navigateToResult(scanActivity);
                        break;

                    default:
                        CleanActivity activity = (CleanActivity) multiCallback.target;
                        activity.runOnUiThread(new MessageTask(arrayList, 25, activity));
                        break;
                }
            }
        }
    }

    // Returns true once scanning has been stopped.
    public static boolean scanPath(String str, File file, int i) {
        // A non-empty str overrides file. Recursive calls pass "" so the child File is used.
        if (!TextUtils.isEmpty(str)) {
            file = new File(str);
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

        // Null, missing or non-writable entries return false without being scanned.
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

                // Empty files are never collected.
                if (!TextUtils.isEmpty(absolutePath) && new File(absolutePath).length() > 0) {
                        CacheItem cacheItem = null;

                        if (!TextUtils.isEmpty(absolutePath)) {
                            File file3 = new File(absolutePath);
                            if (file3.exists() && file3.isFile()) {
                                cacheItem = new CacheItem();

                                cacheItem.name = file3.getName();
                                cacheItem.sizeText = SizeFormatter.format(file3.length());
                                cacheItem.path = file3.getPath();
                                cacheItem.lastModified = file3.lastModified();
                                cacheItem.size = file3.length();
                            }
                        }

                        // Adds share the lock with sortAndDeliver, which replaces the list.
                        synchronized (lock) {
                            if (cacheItem != null) selectedFiles.add(cacheItem);
                        }
                }
            } else {
                if (!running.get()) {
                    return true;
                }

                // When StorageHelper.isDepthExceeded(file, i) is true this folder is not descended.
                if (StorageHelper.isDepthExceeded(file, i)) return false;

                File[] files = file.listFiles();

                if (files != null && files.length != 0) {
                    for (File child : files) {
                        // A true from any child means scanning stopped. It is passed straight up
                        // so the whole walk unwinds.
                        if (scanPath("", child, i)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
}
