package scan;

import android.text.TextUtils;

import app.click.MultiCallback;

import app.util.StorageHelper;

import events.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.CacheItem;
import model.DownloadItem2;
import model.HiddenImageItem;

import app.scan2.ScanFinisher;

import app.sort.SortComparator;



import format.SizeFormatter;

/**
 * Static state shared by every scan: the running flag, the roots to walk, the found images and the
 * lock for result updates.
 */
public abstract class MediaScanner {
    public static final AtomicBoolean scanning = new AtomicBoolean(false);
    public static ArrayList storageRoots = new ArrayList();
    /**
     * Starts as a CopyOnWriteArrayList, and sortAndNotify replaces it with a sorted ArrayList.
     * Appends happen under lock.
     */
    public static List selectedFiles = new CopyOnWriteArrayList();
    public static final Object lock = new Object();
    public static final String tag = "CO";
    public static MediaScanCallback listener;

    /**
     * Clearing scanning first makes walkers still running return true at their next check. The
     * copy, replace and notify all happen under lock, so no append lands between copy and replace.
     */
    public static void sortAndNotify() {
        synchronized (lock) {
            scanning.getAndSet(false);
            List list = selectedFiles;
            Intrinsics.checkNotNullParameter(list, "cecpurrentFile");
            // Sorting works on a copy, and the old list is never reordered.
            ArrayList arrayList = new ArrayList(list);
            CollectionsKt.sortWith(arrayList, new SortComparator(16));
            CollectionsKt.reverse(arrayList);
            selectedFiles = arrayList;
            MediaScanCallback current = listener;
            if (current != null) {
                ((MultiCallback) current).onResult(arrayList);
            }
        }
    }

    // Returns true once the scan has been stopped, which ends the walk.
    public static boolean collectImages(String str, File file, int i) {
        // A non-empty str replaces file. Recursive calls pass "" so the given File is used.
        if (!(str == null || str.length() == 0)) {
            file = new File(str);
        }
        AtomicBoolean atomicBoolean = scanning;
        if (!atomicBoolean.get()) {
            return true;
        }
        if (atomicBoolean.get() && file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null && absolutePath.length() != 0 && listener != null) {
                file.getAbsolutePath();
            }
        }
        // Missing or non-writable entries are skipped, and for a directory that skips its whole
        // subtree.
        if (file == null || !file.exists() || !file.canWrite()) {
            return false;
        }
        // Anything that is not a regular file is walked as a directory. i passes unchanged to
        // every recursive call.
        if (!file.exists() || !file.isFile()) {
            if (!atomicBoolean.get()) {
                return true;
            }
            if (StorageHelper.isDepthExceeded(file, i)) {
                return false;
            }
            File[] fileArrListFiles = file.listFiles();
            if (fileArrListFiles == null || (fileArrListFiles.length == 0)) {
                return false;
            }
            for (File file2 : fileArrListFiles) {
                // A true from any child stops the whole walk at once, while false moves on to the
                // next sibling.
                if (collectImages("", file2, i)) {
                    return true;
                }
            }
            return false;
        }
        if (!atomicBoolean.get()) {
            return true;
        }
        String name = file.getName();
        String absolutePath2 = file.getAbsolutePath();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(absolutePath2)) {
            return false;
        }
        Intrinsics.checkNotNull(name);
        Intrinsics.checkNotNull(absolutePath2);
        if (TextUtils.isEmpty(absolutePath2)) {
            return false;
        }
        // Extensions are matched on the lowercased name, so "A.JPG" matches. A path like
        // "/storage/emulated/0/.thumbs/a.jpg" matches because it contains "/.".
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // images inside hidden folders, or hidden image files
        if ((StringsKt.startsWith(absolutePath2, "./", false) || StringsKt.contains(absolutePath2, "/.", false)) && (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".png") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".webp") || lowerCase.endsWith(".bmp"))) {
            // The file is checked again here, and if it vanished since the walk reached it,
            // nothing is added.
            CacheItem scanInfo = null;
            if (!TextUtils.isEmpty(absolutePath2)) {
                File file3 = new File(absolutePath2);
                if (file3.exists()) {
                    if (file3.isFile()) {
                        CacheItem item = new HiddenImageItem();
                        item.name = file3.getName();
                        item.sizeText = SizeFormatter.format(file3.length());
                        item.path = file3.getPath();
                        item.lastModified = file3.lastModified();
                        item.size = file3.length();
                        scanInfo = item;
                    }
                }
            }
            synchronized (lock) {
                if (scanInfo != null) {
                    selectedFiles.add(scanInfo);
                }
            }
        } else if (StringsKt.startsWith(lowerCase, ".", false) && (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".png") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".webp") || lowerCase.endsWith(".bmp"))) {
            CacheItem scanInfo2 = null;
            if (!TextUtils.isEmpty(absolutePath2)) {
                File file4 = new File(absolutePath2);
                if (file4.exists()) {
                    if (file4.isFile()) {
                        CacheItem item2 = new HiddenImageItem();
                        item2.name = file4.getName();
                        item2.sizeText = SizeFormatter.format(file4.length());
                        item2.path = file4.getPath();
                        item2.lastModified = file4.lastModified();
                        item2.size = file4.length();
                        scanInfo2 = item2;
                    }
                }
            }
            synchronized (lock) {
                if (scanInfo2 != null) {
                    selectedFiles.add(scanInfo2);
                }
            }
        }
        // Files always return false, so the walk continues with their siblings.
        return false;
    }

   /**
    * Does nothing while a scan runs. Otherwise it drops the previous roots and results before
    * building new ones.
    */
   public static void startScan() {
        File[] fileArrListFiles;
        AtomicBoolean atomicBoolean = scanning;
        if (atomicBoolean.get()) {
            return;
        }
        storageRoots.clear();
        selectedFiles.clear();
        if (storageRoots.isEmpty()) {
            ArrayList<DownloadItem2> arrayList = new ArrayList<>();
            String deviceRootPath = StorageHelper.getStorageRoot();
            if (deviceRootPath != null && deviceRootPath.length() != 0) {
                File file = new File(deviceRootPath);
                if (file.exists() && file.isDirectory()) {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // For root depth d, top-level folders get level d+4 and entries under
                    // Android/data get d+7.
                    int deviceId = StorageHelper.getPathDepth(absolutePath);
                    DownloadItem2 rootItem = new DownloadItem2();
                    rootItem.depth = deviceId;
                    rootItem.path = file.getAbsolutePath();
                    arrayList.add(rootItem);
                    File[] fileArrListFiles2 = file.listFiles();
                    if (fileArrListFiles2 != null) {
                        if (!(fileArrListFiles2.length == 0)) {
                            for (File file2 : fileArrListFiles2) {
                                // Only directories directly under the root are queued. Files at
                                // the top level are never scanned.
                                if (file2 != null && file2.exists() && !TextUtils.isEmpty(file2.getName()) && file2.isDirectory()) {
                                    String name = file2.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                    Locale locale = Locale.getDefault();
                                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                                    String lowerCase = name.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                    // The Android folder itself is not queued. Each entry in
                                    // Android/data becomes its own root instead.
                                    if (Intrinsics.areEqual("android", lowerCase)) {
                                        File file3 = new File(file2.getAbsolutePath() + "/data");
                                        if (file3.exists() && file3.isDirectory() && (fileArrListFiles = file3.listFiles()) != null && !(fileArrListFiles.length == 0)) {
                                            for (File file4 : fileArrListFiles) {
                                                DownloadItem2 dataItem = new DownloadItem2();
                                                dataItem.path = file4.getPath();
                                                dataItem.depth = deviceId + 7;
                                                arrayList.add(dataItem);
                                            }
                                        }
                                    } else {
                                        DownloadItem2 folderItem = new DownloadItem2();
                                        folderItem.path = file2.getAbsolutePath();
                                        folderItem.depth = deviceId + 4;
                                        arrayList.add(folderItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is replaced even when empty, for example when the storage root path is missing
            // or not a directory.
            storageRoots = arrayList;
        }
        EventBus eventSender = EventBus.instance;
        String str = tag;
        // Cleared with the same tag that prefixes each post below, as tag + "_" + root path.
        eventSender.cancel(str);
        // Counts roots with a non-empty path. The same counter goes to every ScanFinisher.
        AtomicInteger atomicInteger = new AtomicInteger(0);
        for (DownloadItem2 item : (ArrayList<DownloadItem2>) storageRoots) {
            String str2 = item.path;
            if (str2 != null && str2.length() != 0) {
                atomicInteger.getAndIncrement();
            }
        }
        if (atomicInteger.get() != 0) {
            // Set before posting, since collectImages returns true at once while this is false.
            atomicBoolean.getAndSet(true);
            for (DownloadItem2 root : (ArrayList<DownloadItem2>) storageRoots) {
                if (!TextUtils.isEmpty(root.path)) {
                    EventBus eventSender2 = EventBus.instance;
                    eventSender2.post(str + "_" + root.path, new ScanFinisher(root, atomicInteger, 5));
                }
            }
        } else {
            // With no roots, the listener still gets a finished, empty result.
            sortAndNotify();
        }
    }
}
