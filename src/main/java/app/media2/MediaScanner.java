/*
 * Finds video files hidden by a dot-prefixed path segment or name on shared storage and collects
 * them in shared static state. startScan builds ScanSeed roots under the storage root, sets the
 * scanning flag and posts one ScanFinisher per root through EventBus, all sharing one pending
 * counter. scanFile walks a file tree recursively and appends matching files as HiddenVideoItem
 * entries to pendingFiles under lock. finishScan clears the flag, sorts the collected items and
 * hands off to the ScanActivity registered through setCallback, which is notified once and then
 * dropped.
 */
package app.media2;

import android.text.TextUtils;

import app.util.StorageHelper;
import d.ScanActivity;

import app.click.PresenterHolder;

import app.scan2.ScanFinisher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;


import app.sort.SortComparator;

import format.SizeFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.CacheItem;
import model.ScanSeed;
import model.HiddenVideoItem;

import events.EventBus;



public abstract class MediaScanner {
    /**
     * Prefix for every EventBus key posted by startScan, which also passes it to cancel before
     * posting.
     */
    public static final String keyPrefix = "EF";

    /**
     * True while a scan runs; scanFile checks it repeatedly and returns true to unwind the
     * recursion once it is cleared.
     */
    public static final AtomicBoolean scanning = new AtomicBoolean(false);
    /**
     * Holds the ScanSeed roots built by the latest startScan.
     */
    public static ArrayList results = new ArrayList();
    /**
     * Collected HiddenVideoItem results, appended by scanFile under lock and replaced by a sorted
     * ArrayList in finishScan.
     */
    public static List pendingFiles = new CopyOnWriteArrayList();
    /**
     * Guards appends to pendingFiles and the whole of finishScan, so items are not added while the
     * list is being sorted and handed off.
     */
    public static final Object lock = new Object();

    /**
     * The waiting ScanActivity holder; finishScan clears it after one notification, so each
     * registration is served once.
     */
    public static PresenterHolder callback;

    /**
     * Can run with no scan in progress, as setCallback does; it then re-sorts what is already
     * collected and notifies any registered callback.
     */
    public static void finishScan() {
        synchronized (lock) {
            scanning.getAndSet(false);

            List currentFiles = pendingFiles;
            Intrinsics.checkNotNullParameter(currentFiles, "cecpurrentFile");

            ArrayList sortedList = new ArrayList(currentFiles);

            // Sorted with SortComparator(29) and then reversed, giving that comparator's order
            // backwards; the sorted copy replaces pendingFiles.
            CollectionsKt.sortWith(sortedList, new SortComparator(29));

            CollectionsKt.reverse(sortedList);

            pendingFiles = sortedList;

            // Notify the waiting screen once, then drop the callback
            PresenterHolder holder = callback;
            if (holder != null) {
                ScanActivity activity = holder.activity;
                // The callback is cleared before navigating, so a later finishScan does not
                // navigate a second time.
                activity.scanReady = true;
                callback = null;
                ScanActivity.navigateToResult(activity);
            }
        }
    }

    /**
     * Returns true only to mean stop, when the scanning flag is off at entry or after any nested
     * call; false means carry on, including for unmatched files and directories past the depth
     * limit. A non-empty path replaces the file argument, and recursive calls pass "" so the child
     * File is used.
     */
    public static boolean scanFile(String path, File file, int depth) {
        if (path != null && path.length() != 0) {
            file = new File(path); // create a new File object using the provided path
        }

        // check if the scanning is still proceeding
        if (!scanning.get()) {
            return true;
        }

        // if scanning is proceeding, check if the file is not null
        if (scanning.get() && file != null) {
            String absolutePath = file.getAbsolutePath();
            if (!TextUtils.isEmpty(absolutePath)) {
                if (callback != null) {
                    file.getAbsolutePath(); // get the absolute path of the file
                }
            }
        }

        // check if the file exists and is writable
        if (file != null && file.exists() && file.canWrite()) {
            // if the file is a file, process it
            if (file.exists() && file.isFile()) {
                if (!scanning.get()) { // if scanning is not proceeding, return
                    return true;
                }

                String fileName = file.getName(); // get the name of the file
                String absolutePath = file.getAbsolutePath(); // get the absolute path of the file

                // if the file name or path is empty, return false
                if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(absolutePath)) {
                    return false;
                }

                // a hidden video: a hidden path or a dot-prefixed name, with a video extension
                String str = absolutePath;
                Intrinsics.checkNotNull(fileName);
                Intrinsics.checkNotNull(str);

                if (!TextUtils.isEmpty(str)) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

                    String fileNameLowerCase = fileName.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(fileNameLowerCase, "toLowerCase(...)");

                    // Example: "/storage/emulated/0/.private/Clip.MP4" matches, since the path
                    // contains "/." and the lowercased name "clip.mp4" ends in ".mp4";
                    // "/storage/emulated/0/Movies/clip.mp4" does not. Extensions are compared on
                    // the lowercased name only.
                    if ((StringsKt.startsWith(str, "./", false) || StringsKt.contains(str, "/.", false)) && (
                            fileNameLowerCase.endsWith(".mp4") ||
                            fileNameLowerCase.endsWith(".avi") ||
                            fileNameLowerCase.endsWith(".mov") ||
                            fileNameLowerCase.endsWith(".mkv") ||
                            fileNameLowerCase.endsWith(".flv") ||
                            fileNameLowerCase.endsWith(".rmvb")) ||
                            StringsKt.startsWith(fileNameLowerCase, ".", false) && (
                                    fileNameLowerCase.endsWith(".mp4") ||
                                    fileNameLowerCase.endsWith(".avi") ||
                                    fileNameLowerCase.endsWith(".mov") ||
                                    fileNameLowerCase.endsWith(".mkv") ||
                                    fileNameLowerCase.endsWith(".flv") ||
                                    fileNameLowerCase.endsWith(".rmvb")
                            )) {
                        CacheItem video = null;
                        if (!TextUtils.isEmpty(str)) {
                            File file2 = new File(str);
                            // The file is checked again before its length and date are read; if it
                            // is gone, nothing is added.
                            if (file2.exists() && file2.isFile()) {
                                video = new HiddenVideoItem();
                                video.name = file2.getName();
                                video.sizeText = SizeFormatter.format(file2.length());
                                video.path = file2.getPath();
                                video.lastModified = file2.lastModified();
                                video.size = file2.length();
                            }
                        }

                        synchronized (lock) {
                            if (video != null) {
                                pendingFiles.add(video);
                            }
                        }
                    }

                    // Every examined file returns false, matched or not, so the parent directory
                    // keeps going.
                    return false;
                }
            } else {
                // if scanning is not proceeding, return true
                if (!scanning.get()) {
                    return true;
                }

                // check for the depth of the scanning
                if (StorageHelper.isDepthExceeded(file, depth)) {
                    return false;
                }

                // get a list of the files in the directory
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    // iterate through the files and scan them recursively
                    for (File file2 : listFiles) {
                        // A true from any child ends this loop at once and propagates up, stopping
                        // the whole walk.
                        if (scanFile("", file2, depth)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public static void startScan() {
        if (scanning.get()) return;
        // Both lists are cleared first, so results is always empty at the check below and the
        // roots are rebuilt on every start.
        results.clear();
        pendingFiles.clear();

        if (results.isEmpty()) {
            ArrayList<ScanSeed> roots = new ArrayList<>();
            String path = StorageHelper.getStorageRoot();
            if (!TextUtils.isEmpty(path)) {
                File storage = new File(path);
                if (storage.exists() && storage.isDirectory()) {
                    String absolutePath = storage.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // Example: a root "/storage/emulated/0" holding DCIM and Android, with
                    // Android/data holding a and b, yields seeds for the root (pathDepth), DCIM
                    // (pathDepth + 4), and a and b (pathDepth + 7), four in all.
                    int pathDepth = StorageHelper.getPathDepth(absolutePath);

                    ScanSeed item = new ScanSeed();
                    item.depth = pathDepth;

                    item.path = storage.getAbsolutePath();

                    roots.add(item);
                    File[] files = storage.listFiles();
                    if (files != null && files.length != 0) {
                        for (File file : files) {
                            if (file != null && file.exists() && !TextUtils.isEmpty(file.getName())) {
                                if (file.isDirectory()) {
                                    String str = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(str, "getName(...)");
                                    Locale locale = Locale.getDefault();
                                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                                    str = str.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
                                    // The name is compared after lowercasing, so "Android" takes
                                    // this branch; that folder gets no seed of its own, only the
                                    // entries of its data subfolder do.
                                    if (Intrinsics.areEqual("android", str)) {
                                        File file2 = new File(file.getAbsolutePath() + "/data");
                                        if (file2.exists() && file2.isDirectory()) {
                                            File[] files2 = file2.listFiles();
                                            if (files2 != null && files2.length != 0) {
                                                // Each entry under data becomes a seed, whether it
                                                // is a file or a folder.
                                                for (File file3 : files2) {
                                                    ScanSeed dataRoot = new ScanSeed();
                                                    dataRoot.path = file3.getPath();

                                                    dataRoot.depth = pathDepth + 7;

                                                    roots.add(dataRoot);
                                                }
                                            }
                                        }
                                    } else {
                                        item = new ScanSeed();
                                        item.path = file.getAbsolutePath();

                                        item.depth = pathDepth + 4;

                                        roots.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            results = roots;
        }
        EventBus.instance.cancel(keyPrefix);

        // Counts seeds with a non-empty path; this counter object is handed to every ScanFinisher.
        final AtomicInteger pendingResults = new AtomicInteger(0);
        for (ScanSeed root : (ArrayList<ScanSeed>) results) {
            if (root.path != null && root.path.length() != 0) pendingResults.getAndIncrement();
        }

        // With nothing to scan, finishScan runs at once so a registered callback is still
        // notified.
        if (pendingResults.get() == 0) {
            finishScan();
        } else {
            // The flag must be set before posting, or scanFile would find it off and return
            // immediately.
            scanning.getAndSet(true);
            for (ScanSeed root : (ArrayList<ScanSeed>) results) {
                if (!TextUtils.isEmpty(root.path)) {
                    // Each seed is posted under the key "EF_" followed by its path, with the
                    // shared counter and the value 7.
                    EventBus.instance.post(
                            keyPrefix + "_" + root.path,
                            new ScanFinisher(root, pendingResults, 7));
                }
            }
        }
    }

    /**
     * Registering when no scan is running triggers finishScan at once; during a scan the holder
     * waits until finishScan is called.
     */
    public static void setCallback(PresenterHolder holder) {

        // Stored before the flag check so that finishScan sees it.
        callback = holder;

        if (!scanning.get()) {
            finishScan();
        }
    }
}
