/*
 * Static scan state plus a recursive walker. scanPath adds matching files to currentFiles and
 * totalSize while running is true, and finish clears running and reports a copy of what was
 * gathered. The lock pairs each add with its size, so finish always sees a list and a total that
 * agree, and after finish no further file is added.
 */
package app.scan2;

import android.text.TextUtils;

import app.util.StorageHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;
import model.CacheItem;
import model.ScanSeed;

/**
 * The junk-file scan behind the junk-clean list (scan type 0). ScanActivity seeds pendingFiles and
 * queues one ScanFinisher (type 0) per seed; each walks its tree and collects APK files (kind 1),
 * temporary files (kind 2) and log files (kind 3). finish stops the walk and hands the collected
 * files with their total size to callback.
 */
public abstract class JunkFileScanner {
    public static final String tag = "CJ";
    /**
     * Checked at every scanPath step; once it is false, each walk unwinds on its next call.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static ArrayList<ScanSeed> pendingFiles = new ArrayList<>();
    /**
     * A copy-on-write list, so the copy taken in finish is never disturbed by a concurrent add.
     */
    public static List<CacheItem> currentFiles = new CopyOnWriteArrayList<>();
    public static long totalSize;
    /**
     * Receives (list of CacheItem, total size as Long) when the scan ends.
     */
    public static Function2 callback;
    public static final Object lock = new Object();

    public static final int KIND_APK = 1;
    public static final int KIND_TEMP = 2;
    public static final int KIND_LOG = 3;

    public static void finish() {
        synchronized (lock) {
            running.getAndSet(false);
            // A copy, so the listener's list does not change if currentFiles changes later.
            ArrayList<CacheItem> list = new ArrayList<>(currentFiles);
            Function2 listener = callback;
            if (listener != null) {
                // The listener is called while lock is held, so any scan thread that reaches an
                // add waits until the listener returns.
                listener.invoke(list, totalSize);
            }
        }
    }

    /**
     * The junk kind of a file name: 1 APK, 2 temporary, 3 log, 0 for any other file.
     */
    public static int kindOf(String name) {
        // Example: "Crash.LOG" lowercases to crash.log and gives 3; "a.tmp.txt" gives 0, because
        // only the final suffix counts.
        String lowerCase = name.toLowerCase(Locale.getDefault());
        if (lowerCase.endsWith(".apk")) {
            return KIND_APK;
        }
        if (lowerCase.endsWith(".tmp") || lowerCase.endsWith(".temp")) {
            return KIND_TEMP;
        }
        if (lowerCase.endsWith(".log")) {
            return KIND_LOG;
        }
        return 0;
    }

    // Returns true once scanning has been stopped.
    public static boolean scanPath(String path, File file, int depth) {
        if (!TextUtils.isEmpty(path)) {
            // A non-empty path overrides file. The recursive calls pass an empty path, so child is
            // used.
            file = new File(path);
        }
        if (!running.get()) {
            return true;
        }
        if (file == null || !file.exists() || !file.canWrite()) {
            return false;
        }
        if (file.isFile()) {
            int kind = kindOf(file.getName());
            // Empty files are skipped even when the suffix matches.
            if (kind != 0 && file.length() > 0) {
                CacheItem item = new CacheItem();
                item.name = file.getName();
                item.path = file.getPath();
                item.size = file.length();
                item.sizeText = format.SizeFormatter.format(item.size);
                item.lastModified = file.lastModified();
                item.kind = kind;
                synchronized (lock) {
                    // running is checked again under the lock because finish may have run since
                    // the check above; this keeps late finds out of the reported list.
                    if (running.get()) {
                        currentFiles.add(item);
                        totalSize += item.size;
                    }
                }
            }
            return false;
        }
        // A folder deeper than its seed's depth limit is not descended.
        if (StorageHelper.isDepthExceeded(file, depth)) {
            return false;
        }
        // listFiles returns null for an unreadable folder, which is then treated as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // depth is passed down unchanged. A true result means the scan has stopped, and it
                // returns at once through every level.
                if (scanPath("", child, depth)) {
                    return true;
                }
            }
        }
        return false;
    }
}
