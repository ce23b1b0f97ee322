/*
 * Finds duplicate files on shared storage by the MD5 of their contents, keeping all state in
 * static fields shared by the scanning threads. start() resets the hash map, builds ScanSeed
 * roots, sets the scanning flag and posts one ScanFinisher per root on the EventBus. scanFile()
 * walks a path recursively and adds each hashed FileBean under its hash in filesByMd5, but only
 * while the flag is set. finish(), which cancel() also reaches, clears the flag under the lock,
 * and publishResults() keeps the hashes that have two or more files, sorts them into
 * duplicateGroups and opens the presenter's result screen.
 */
package app.duplicate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.StorageHelper;
import d.ScanActivity;

import app.click.PresenterHolder;

import app.init.tasks.CacheScanTask;

import app.scan2.ScanFinisher;

import collections.MapUtils;

import events.EventBus;

import format.SizeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.CacheItem;
import model.ScanSeed;
import model.FileBean;


import app.sort.SortComparator;
import app.util.MainHandler;

import text.regex.PairMaps;

public abstract class DuplicateFileScanner {

    /**
     * Base tag for EventBus tasks: start() cancels it, and it posts each root under the tag plus
     * "_" plus the root path.
     */
    public static final String TASK_TAG = "CR";

    /**
     * True only from the point where start() posts the root tasks until finish(); scanFile() stops
     * adding files and descending into folders once it is false.
     */
    public static final AtomicBoolean scanning = new AtomicBoolean(false);
    /**
     * ScanSeed roots of the current scan, rebuilt on every start().
     */
    public static ArrayList scanRoots = new ArrayList();

    // MD5 -> list
    public static final ConcurrentHashMap filesByMd5 = new ConcurrentHashMap();



    /**
     * Replaced, not cleared, by each publishResults() that gets past its presenter check, so it
     * keeps the previous result until then.
     */
    public static LinkedHashMap duplicateGroups = new LinkedHashMap();

    /**
     * publishResults() does nothing while this is null, and sets it to null after navigating, so
     * each holder is navigated at most once.
     */
    public static PresenterHolder presenter;



    /**
     * Shared by finish() and the add step in scanFile(), so no file joins filesByMd5 once
     * publishing has begun.
     */
    public static final Object lock = new Object();

    public static boolean refreshPending = true;

    /**
     * Clears the flag and publishes while holding the lock, so hashing that is still running
     * cannot change filesByMd5 after this point.
     */
    public static void finish() {
        synchronized (lock) {
            scanning.getAndSet(false);
            publishResults();
        }
    }

    /**
     * Returns true only when the scan has been stopped, which makes every caller up the recursion
     * return at once. False means go on to the next sibling, including when a file is skipped or a
     * folder is too deep. A non-empty folderPath replaces targetFile; recursive calls pass "" so
     * that the child file is used. Files and folders alike must exist and be writable, or nothing
     * is done.
     */
    public static boolean scanFile(String folderPath, File targetFile, int searchDepth) {
        if (!TextUtils.isEmpty(folderPath)) {
            targetFile = new File(folderPath);
        }
        AtomicBoolean isScanning = scanning;
        if (!isScanning.get()) {
            return true;
        }
        if (isScanning.get() && targetFile != null) {
            String filePath = targetFile.getAbsolutePath();

            if (!TextUtils.isEmpty(filePath)) {
                if (presenter != null) {
                    targetFile.getAbsolutePath();

                }
            }
        }
        boolean canScan = true;
        if (targetFile == null || !targetFile.exists() || !targetFile.canWrite()) {
            canScan = false;
        }
        if (canScan) {
            // Regular files are hashed; anything else, such as a folder, goes to the else branch
            // and is descended into.
            if (targetFile.exists() && targetFile.isFile()) {
                if (!isScanning.get()) {
                    return true;
                }
                String fileName = targetFile.getName();
                String fullPath = targetFile.getAbsolutePath();

                if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fullPath)) {
                    return false;
                }
                Intrinsics.checkNotNull(fileName);
                Intrinsics.checkNotNull(fullPath);

                // Skips empty files and names that start with a dot; folders with such names are
                // still entered, because this test applies only to files.
                if (!(TextUtils.isEmpty(fullPath) || new File(fullPath).length() <= 0 || StringsKt.startsWith(fileName, ".", false))) {
                    CacheItem deviceFile;
                    if (TextUtils.isEmpty(fullPath)) {
                        deviceFile = null;
                    } else {
                        File file = new File(fullPath);
                        if (file.exists() && file.isFile()) {
                            deviceFile = new FileBean();
                            deviceFile.name = file.getName();
                            deviceFile.sizeText = SizeFormatter.format(file.length());
                            deviceFile.path = file.getPath();
                            deviceFile.lastModified = file.lastModified();
                            deviceFile.size = file.length();
                            FileInputStream stream = null;
                            // Stays empty if opening, reading or hashing throws, and the length
                            // check further down then leaves the file out of filesByMd5.
                            String hash = "";
                            try {
                                stream = new FileInputStream(file);
                                MessageDigest md5 = MessageDigest.getInstance("MD5");
                                // Reads 1024-byte chunks and feeds only the bytes actually read,
                                // so a short final read adds no stale bytes from the buffer.
                                byte[] buf = new byte[1024];
                                while (true) {
                                    int read = stream.read(buf);
                                    if (read == -1) {
                                        break;
                                    }
                                    md5.update(buf, 0, read);
                                }
                                byte[] digest = md5.digest();
                                Intrinsics.checkNotNull(digest);
                                StringBuilder sb = new StringBuilder();
                                for (byte value : digest) {
                                    // value & 255 turns a signed byte into 0..255, and one-digit
                                    // results get a leading zero. For example, byte -1 gives "ff",
                                    // and byte 10 gives "a", which is padded to "0a". A 16-byte
                                    // MD5 therefore always gives 32 hex characters.
                                    String hexString = Integer.toHexString(value & 255);
                                    if (hexString.length() == 1) {
                                        sb.append('0');
                                    }
                                    sb.append(hexString);
                                }
                                String computedHash = sb.toString();

                                Intrinsics.checkNotNullExpressionValue(computedHash, "toString(...)");
                                hash = computedHash;
                                try {
                                    stream.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                            } catch (Throwable error) {
                                try {
                                    error.printStackTrace();
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException closeError) {
                                            closeError.printStackTrace();
                                        }
                                    }
                                }
                            }
                            deviceFile.md5 = hash;
                        } else {
                            deviceFile = null;
                        }
                    }
                    synchronized (lock) {
                        // A scan finished or cancelled while this file was hashed has handed its
                        // lists out already, so the file is no longer added.
                        if (deviceFile != null && isScanning.get()) {
                            try {
                                String fileHash = deviceFile.md5;

                                if (!(fileHash == null || fileHash.length() == 0)) {
                                    ConcurrentHashMap scannedFilesMap = filesByMd5; // 所有扫描到的文件 Map
                                    List fileList;
                                    // A repeated hash appends to the existing list in place; the
                                    // put that follows stores that same list again under the same
                                    // key.
                                    if (scannedFilesMap.containsKey(deviceFile.md5)) {
                                        fileList = (List) scannedFilesMap.get(deviceFile.md5);
                                        if (fileList != null) {
                                            fileList.add(deviceFile);
                                        }
                                        if (fileList != null) {
                                            String fileHash2 = deviceFile.md5;

                                            Intrinsics.checkNotNull(fileHash2);
                                            scannedFilesMap.put(fileHash2, fileList);
                                            // 将相同HASH的文件合并到一个列表中
                                            // 并放入到归档的文件集合中
                                        }

                                    } else {
                                        fileList = new ArrayList();
                                        // 表明此hash对应的文件没有扫描到重复的
                                        // 只是第一个扫到的
                                        fileList.add(deviceFile);
                                        String fileHash2 = deviceFile.md5;

                                        Intrinsics.checkNotNull(fileHash2);
                                        scannedFilesMap.put(fileHash2, fileList);

                                    }

                                }
                            } catch (Exception error) {
                                error.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                if (!isScanning.get()) {
                    return true;
                }
                // searchDepth is passed unchanged to every child, so the cut-off depends only on
                // how isDepthExceeded compares this folder with that value.
                if (StorageHelper.isDepthExceeded(targetFile, searchDepth)) {
                    return false;
                }
                // listFiles() returns null when the folder cannot be listed; null and empty both
                // end this branch with false.
                File[] children = targetFile.listFiles();
                if (children != null && !(children.length == 0)) {
                    for (File child : children) {
                        // A true from a child means the scan was stopped, so the remaining
                        // children are not visited.
                        if (scanFile("", child, searchDepth)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds duplicateGroups from filesByMd5 and hands control to the waiting ScanActivity. For
     * example, hashes holding 3, 1 and 2 files leave two groups, and the single file is dropped.
     * The kept pairs are sorted with SortComparator and copied into a LinkedHashMap, which keeps
     * that order. Any exception is printed and swallowed.
     */
    public static void publishResults() {
        if (presenter == null) {
            return;
        }
        try {
            ConcurrentHashMap duplicateFilesMap = filesByMd5;
            
            LinkedHashMap resultMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) duplicateFilesMap.entrySet()) {
                if (((List) entry.getValue()).size() >= 2) {
                    resultMap.put(entry.getKey(), entry.getValue());
                }
            }

            List list = CollectionsKt.sortedWith(MapUtils.toPairList(resultMap), new SortComparator(18));

            LinkedHashMap sortedMap = new LinkedHashMap();
            PairMaps.putAllPairs(list, sortedMap);
            duplicateGroups = sortedMap;

            PresenterHolder holder = presenter;
            if (holder != null) {
                ScanActivity scanActivity = holder.activity;
                // scanReady is set and presenter is cleared before navigating, so a later publish
                // does not navigate again.
                scanActivity.scanReady = true;
                presenter = null;

                ScanActivity.navigateToResult(scanActivity);
            }
            presenter = null;
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    /**
     * Does nothing while a scan runs. The seeds are the storage root at its own path depth, each
     * top-level folder at that depth plus 4, and each entry of Android/data at that depth plus 7.
     * For a root whose getPathDepth is 3, that gives 3, 7 and 10. The pending counter equals the
     * number of seeds that have a path and is shared by every posted ScanFinisher. If no seed has
     * a path, finish() publishes at once.
     */
    public static void start() {
        ArrayList roots;
        if (scanning.get()) {
            return;
        }
        refreshPending = true;
        scanRoots.clear();
        // Results of the previous scan are dropped here; the flag check above keeps a running scan
        // from losing its map.
        filesByMd5.clear();
        ArrayList currentRoots = scanRoots;
        if (currentRoots.isEmpty()) {
            roots = new ArrayList();

            String rootPath = StorageHelper.getStorageRoot();

            if (rootPath != null && rootPath.length() != 0) {
                File file = new File(rootPath);
                if (file.exists() && file.isDirectory()) {
                    String absolutePath = file.getAbsolutePath();

                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    int dirRank = StorageHelper.getPathDepth(absolutePath);
                    ScanSeed storageRoot = new ScanSeed();
                    storageRoot.depth = dirRank;
                    storageRoot.path = file.getAbsolutePath();

                    roots.add(storageRoot);
                    File[] listFiles = file.listFiles();
                    if (listFiles != null && !(listFiles.length == 0)) {
                        for (File child : listFiles) {
                            if (child != null && child.exists() && !TextUtils.isEmpty(child.getName()) && child.isDirectory()) {
                                String name = child.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                                // Lower-cased with the default locale, so "Android" and "ANDROID"
                                // both match. That folder is not a seed itself; only the entries
                                // of its data folder are, whether files or folders.
                                String toLowerCase = name.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(toLowerCase, "toLowerCase(...)");
                                if (Intrinsics.areEqual("android", toLowerCase)) {
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(child.getAbsolutePath());
                                    sb2.append("/data");
                                    File dataDir = new File(sb2.toString());
                                    if (dataDir.exists() && dataDir.isDirectory()) {
                                        File[] dataFiles = dataDir.listFiles();
                                        if (dataFiles != null && !(dataFiles.length == 0)) {
                                            for (File dataFile : dataFiles) {
                                                ScanSeed dataRoot = new ScanSeed();
                                                dataRoot.path = dataFile.getPath();
                                                dataRoot.depth = dirRank + 7;
                                                roots.add(dataRoot);
                                            }
                                        }
                                    }
                                } else {
                                    ScanSeed childRoot = new ScanSeed();
                                    childRoot.path = child.getAbsolutePath();
                                    childRoot.depth = dirRank + 4;
                                    roots.add(childRoot);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            roots = scanRoots;
        }
        scanRoots = roots;
        EventBus sender = EventBus.instance;
        String tag = TASK_TAG;
        // Drops tasks still queued under TASK_TAG before the new roots are posted.
        sender.cancel(tag);
        AtomicInteger pendingTasks = new AtomicInteger(0);
        Iterator it = scanRoots.iterator();
        while (it.hasNext()) {
            ScanSeed root = (ScanSeed) it.next();
            String rootItemPath = root.path;
            if (rootItemPath != null && rootItemPath.length() != 0) {
                pendingTasks.getAndIncrement();
            }
        }
        if (pendingTasks.get() == 0) {
            finish();
            return;
        }
        // Set before posting, so the root tasks do not find a stopped scan and return at once.
        scanning.getAndSet(true);
        Iterator rootIterator = scanRoots.iterator();
        while (rootIterator.hasNext()) {
            ScanSeed root = (ScanSeed) rootIterator.next();
            if (!TextUtils.isEmpty(root.path)) {
                EventBus.instance.post(tag + "_" + root.path, new ScanFinisher(root, pendingTasks, 6));
            }
        }
        // Runs on the main thread 8000 ms later, whenever the root tasks end. The shared
        // main-thread Handler is created on first use.
        CacheScanTask cacheScanTask = new CacheScanTask(3);
        if (MainHandler.handler == null) {
            MainHandler.handler = new Handler(Looper.getMainLooper());
        }
        Handler handler = MainHandler.handler;
        if (handler != null) {
            handler.postDelayed(cacheScanTask, 8000);
        }
    }

    /*
     * 取消扫描
     * */
    public static void cancel() {
        try {
            // Acts only while scanning. finish() then publishes whatever has been grouped so far,
            // so a waiting presenter still receives the partial duplicates.
            if (scanning.get()) {
                scanning.getAndSet(false);
                EventBus.instance.cancel(TASK_TAG);
                finish();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
