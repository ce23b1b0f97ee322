/*
 * Runs the hidden-image scan over the shared storage. startScan builds ScanSeed roots: the root
 * itself, each top-level folder, and each Android/data entry in place of Android. It sets scanning
 * and posts a ScanFinisher (kind 5) per seed on the EventBus under a tag-prefixed key, and one
 * AtomicInteger counts the seeds. collectImages walks a tree from one seed and adds
 * HiddenImageItem entries to foundImages under lock, returning true once scanning is cleared.
 * sortAndNotify stops the scan, replaces foundImages with a sorted copy and hands it to the
 * listener. A startScan call made while scanning is ignored.
 */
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
import model.ScanSeed;
import model.HiddenImageItem;

import app.scan2.ScanFinisher;

import app.sort.SortComparator;



import format.SizeFormatter;

/**
 * Static state shared by every scan: the running flag, the roots to walk, the found images and the
 * lock for result updates.
 */
public abstract class HiddenImageScanner {
    /**
     * Set only by startScan and cleared only by sortAndNotify; while it is true, startScan returns
     * without doing anything.
     */
    public static final AtomicBoolean scanning = new AtomicBoolean(false);
    /**
     * A raw list of ScanSeed that each startScan replaces wholesale; the casts in startScan rely
     * on it holding only ScanSeed.
     */
    public static ArrayList storageRoots = new ArrayList();
    /**
     * Starts as a CopyOnWriteArrayList, and sortAndNotify replaces it with a sorted ArrayList.
     * Appends happen under lock.
     */
    public static List foundImages = new CopyOnWriteArrayList();
    /**
     * Guards the appends to foundImages and the copy and replace in sortAndNotify; a walker holds
     * it only for a single add.
     */
    public static final Object lock = new Object();
    public static final String tag = "CO";
    /**
     * Cast to MultiCallback before onResult is called; while it is null, sortAndNotify still sorts
     * and stores the list but tells no one.
     */
    public static MediaScanCallback listener;

    /**
     * Clearing scanning first makes walkers still running return true at their next check. The
     * copy, replace and notify all happen under lock, so no append lands between copy and replace.
     */
    public static void sortAndNotify() {
        synchronized (lock) {
            scanning.getAndSet(false);
            List list = foundImages;
            Intrinsics.checkNotNullParameter(list, "cecpurrentFile");
            // Sorting works on a copy, and the old list is never reordered.
            ArrayList sorted = new ArrayList(list);
            // The final order is the comparator's order reversed.
            CollectionsKt.sortWith(sorted, new SortComparator(16));
            CollectionsKt.reverse(sorted);
            foundImages = sorted;
            MediaScanCallback current = listener;
            // The listener runs on the thread that called sortAndNotify while lock is held, so
            // walker appends wait until it returns.
            if (current != null) {
                ((MultiCallback) current).onResult(sorted);
            }
        }
    }

    // Returns true once the scan has been stopped, which ends the walk.
    public static boolean collectImages(String path, File file, int depth) {
        // A non-empty path replaces file. Recursive calls pass "" so the given File is used.
        if (!(path == null || path.length() == 0)) {
            file = new File(path);
        }
        // Checked before any file access, so a stopped scan does no more I/O.
        if (!scanning.get()) {
            return true;
        }
        if (scanning.get() && file != null) {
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
        // Anything that is not a regular file is walked as a directory. depth passes unchanged to
        // every recursive call.
        if (!file.exists() || !file.isFile()) {
            if (!scanning.get()) {
                return true;
            }
            // depth is the seed's absolute limit; a directory past it is not listed, so nothing
            // below it is found.
            if (StorageHelper.isDepthExceeded(file, depth)) {
                return false;
            }
            File[] children = file.listFiles();
            // An empty or unreadable directory returns false, and the walk moves on to its
            // siblings.
            if (children == null || (children.length == 0)) {
                return false;
            }
            for (File child : children) {
                // A true from any child stops the whole walk at once, while false moves on to the
                // next sibling.
                if (collectImages("", child, depth)) {
                    return true;
                }
            }
            return false;
        }
        // Rechecked for files too, so a scan stopped partway through a directory adds nothing
        // more.
        if (!scanning.get()) {
            return true;
        }
        String name = file.getName();
        String filePath = file.getAbsolutePath();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(filePath)) {
            return false;
        }
        Intrinsics.checkNotNull(name);
        Intrinsics.checkNotNull(filePath);
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // Extensions are matched on the lowercased name, so "A.JPG" matches. A path like
        // "/storage/emulated/0/.thumbs/a.jpg" matches because it contains "/.".
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // The suffix tests below use this lowercased name, while the hidden-folder test uses
        // filePath as it is.
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // images inside hidden folders, or hidden image files
        if ((StringsKt.startsWith(filePath, "./", false) || StringsKt.contains(filePath, "/.", false)) && (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".png") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".webp") || lowerCase.endsWith(".bmp"))) {
            // The file is checked again here, and if it vanished since the walk reached it,
            // nothing is added.
            CacheItem scanInfo = null;
            if (!TextUtils.isEmpty(filePath)) {
                File found = new File(filePath);
                if (found.exists()) {
                    if (found.isFile()) {
                        CacheItem item = new HiddenImageItem();
                        item.name = found.getName();
                        item.sizeText = SizeFormatter.format(found.length());
                        // getPath is stored, and it equals the absolute path this File was built
                        // from.
                        item.path = found.getPath();
                        item.lastModified = found.lastModified();
                        item.size = found.length();
                        scanInfo = item;
                    }
                }
            }
            // Only the append is locked, and the item is built outside the lock so walkers on
            // other seeds are not held up.
            synchronized (lock) {
                if (scanInfo != null) {
                    foundImages.add(scanInfo);
                }
            }
        } else if (StringsKt.startsWith(lowerCase, ".", false) && (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".png") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".webp") || lowerCase.endsWith(".bmp"))) {
            CacheItem scanInfo2 = null;
            if (!TextUtils.isEmpty(filePath)) {
                File found = new File(filePath);
                if (found.exists()) {
                    if (found.isFile()) {
                        CacheItem item2 = new HiddenImageItem();
                        item2.name = found.getName();
                        item2.sizeText = SizeFormatter.format(found.length());
                        item2.path = found.getPath();
                        item2.lastModified = found.lastModified();
                        item2.size = found.length();
                        scanInfo2 = item2;
                    }
                }
            }
            synchronized (lock) {
                if (scanInfo2 != null) {
                    foundImages.add(scanInfo2);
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
        // Declared up front because the Android/data test below assigns it inside its condition.
        File[] dataChildren;
        if (scanning.get()) {
            return;
        }
        // Clearing foundImages also empties the list the previous sortAndNotify handed to the
        // listener, since both are the same object.
        storageRoots.clear();
        foundImages.clear();
        if (storageRoots.isEmpty()) {
            ArrayList<ScanSeed> roots = new ArrayList<>();
            String deviceRootPath = StorageHelper.getStorageRoot();
            if (deviceRootPath != null && deviceRootPath.length() != 0) {
                File file = new File(deviceRootPath);
                if (file.exists() && file.isDirectory()) {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // For root depth d, top-level folders get level d+4 and entries under
                    // Android/data get d+7.
                    int rootDepth = StorageHelper.getPathDepth(absolutePath);
                    ScanSeed rootItem = new ScanSeed();
                    // The root itself is seeded with its own depth as the limit.
                    rootItem.depth = rootDepth;
                    rootItem.path = file.getAbsolutePath();
                    roots.add(rootItem);
                    // A null or empty top-level listing still leaves the root seed in roots.
                    File[] topLevel = file.listFiles();
                    if (topLevel != null) {
                        if (!(topLevel.length == 0)) {
                            for (File folder : topLevel) {
                                // Only directories directly under the root are queued. Files at
                                // the top level are never scanned.
                                if (folder != null && folder.exists() && !TextUtils.isEmpty(folder.getName()) && folder.isDirectory()) {
                                    String name = folder.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                    Locale locale = Locale.getDefault();
                                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                                    String lowerCase = name.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                    // The Android folder itself is not queued. Each entry in
                                    // Android/data becomes its own root instead.
                                    if (Intrinsics.areEqual("android", lowerCase)) {
                                        File dataFolder = new File(folder.getAbsolutePath() + "/data");
                                        // Android/data entries are added whether they are files or
                                        // folders, without the existence and name checks that
                                        // top-level folders get.
                                        if (dataFolder.exists() && dataFolder.isDirectory() && (dataChildren = dataFolder.listFiles()) != null && !(dataChildren.length == 0)) {
                                            for (File dataEntry : dataChildren) {
                                                ScanSeed dataItem = new ScanSeed();
                                                dataItem.path = dataEntry.getPath();
                                                dataItem.depth = rootDepth + 7;
                                                roots.add(dataItem);
                                            }
                                        }
                                    } else {
                                        ScanSeed folderItem = new ScanSeed();
                                        folderItem.path = folder.getAbsolutePath();
                                        folderItem.depth = rootDepth + 4;
                                        roots.add(folderItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is replaced even when empty, for example when the storage root path is missing
            // or not a directory.
            storageRoots = roots;
        }
        // Cleared with the same tag that prefixes each post below, as tag + "_" + root path.
        EventBus.instance.cancel(tag);
        // Counts roots with a non-empty path. The same counter goes to every ScanFinisher.
        AtomicInteger pendingRoots = new AtomicInteger(0);
        for (ScanSeed item : (ArrayList<ScanSeed>) storageRoots) {
            // Uses the same non-empty test as the posting loop below, so the count equals the
            // number of ScanFinishers created.
            if (item.path != null && item.path.length() != 0) {
                pendingRoots.getAndIncrement();
            }
        }
        if (pendingRoots.get() != 0) {
            // Set before posting, since collectImages returns true at once while this is false.
            scanning.getAndSet(true);
            for (ScanSeed root : (ArrayList<ScanSeed>) storageRoots) {
                if (!TextUtils.isEmpty(root.path)) {
                    // Example key: the seed "/storage/emulated/0/DCIM" is posted as
                    // "CO_/storage/emulated/0/DCIM".
                    EventBus.instance.post(tag + "_" + root.path, new ScanFinisher(root, pendingRoots, 5));
                }
            }
        } else {
            // With no roots, the listener still gets a finished, empty result.
            sortAndNotify();
        }
    }
}
