/*
 * Holds the empty-folder scan's shared static state, with lock guarding the result appends and the
 * finish hand-off. scanPath walks one tree recursively. It records each writable directory whose
 * listing is empty, and it returns true once running is cleared so every level unwinds. finish
 * clears running and then hands the screen on under the same lock.
 */
package pathscan;

import android.text.TextUtils;

import app.util.StorageHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.click.PresenterHolder;
import d.ScanActivity;
import model.ScanSeed;

/**
 * The empty-folder scan (scan type 5). ScanActivity seeds pendingFiles and queues one ScanFinisher
 * (type 2) per seed; each walks its tree and collects the folders that hold nothing. finish stops
 * the walk and reports to the listener: the scan screen is marked ready and moves on to the
 * result screen, which reads currentFiles.
 */
public abstract class PathScanner {
    public static final String tag = "CE";
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static ArrayList<ScanSeed> pendingFiles = new ArrayList<>();
    public static List<String> currentFiles = new CopyOnWriteArrayList<>();
    public static PresenterHolder listener;
    public static final Object lock = new Object();

    public static void finish() {
        synchronized (lock) {
            // Cleared under lock; scanPath rechecks running under the same lock before it appends,
            // so no folder is added after finish.
            running.getAndSet(false);
            PresenterHolder holder = listener;
            if (holder != null) {
                // Cleared first so the screen is sent on only once.
                listener = null;
                ScanActivity activity = holder.activity;
                activity.scanReady = true;
                ScanActivity.navigateToResult(activity);
            }
        }
    }

    // Returns true once scanning has been stopped.
    public static boolean scanPath(String path, File file, int depth) {
        // A non-empty path takes precedence over file, and recursion passes "" so the child File
        // is used.
        if (!TextUtils.isEmpty(path)) {
            file = new File(path);
        }
        if (!running.get()) {
            return true;
        }
        // A directory that is not writable is skipped with its whole subtree, and false lets its
        // siblings continue.
        if (file == null || !file.exists() || !file.isDirectory() || !file.canWrite()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return false;
        }
        // An empty folder is a result and is not descended into; the contains check keeps a folder
        // reached twice from being listed twice.
        if (children.length == 0) {
            synchronized (lock) {
                if (running.get() && !currentFiles.contains(file.getAbsolutePath())) {
                    currentFiles.add(file.getAbsolutePath());
                }
            }
            return false;
        }
        // A folder deeper than its seed's depth limit is not descended.
        if (StorageHelper.isDepthExceeded(file, depth)) {
            return false;
        }
        for (File child : children) {
            // Only subdirectories are followed, so a folder that holds only files has children and
            // is never reported.
            if (child.isDirectory() && scanPath("", child, depth)) {
                return true;
            }
        }
        return false;
    }
}
