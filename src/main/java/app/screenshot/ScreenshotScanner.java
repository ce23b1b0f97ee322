/*
 * Walks storage recursively, collecting files whose names contain "screenshot" into the shared
 * currentFiles list, then sorts that list and passes control to the scan screen. collectFiles does
 * nothing unless running is true, and setting it to false stops the walk at the next check.
 * finishScan clears running, replaces currentFiles under lock with a sorted and reversed copy, and
 * signals the waiting ScanActivity once through presenter.
 */
package app.screenshot;

import android.text.TextUtils;

import app.util.StorageHelper;
import d.ScanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import model.CacheItem;
import model.ScanSeed;
import model.ScreenshotItem;


import app.click.PresenterHolder;

import app.sort.SortComparator;

import format.SizeFormatter;

public abstract class ScreenshotScanner {
    public static final String prefix;
    public static final AtomicBoolean running;
    public static PresenterHolder presenter;
    /**
     * Guards adds to currentFiles and the swap of its reference in finishScan.
     */
    public static final Object lock = new Object();
    public static List<CacheItem> currentFiles = new CopyOnWriteArrayList<>();
    public static ArrayList<ScanSeed> pendingFiles = new ArrayList<>();

    static {
        running = new AtomicBoolean(false);
        prefix = "BE";
    }

    public static void finishScan() {
        synchronized (lock) {
            running.getAndSet(false);
            List<CacheItem> current = currentFiles;
            // A copy is sorted and the reference swapped, so a reader still holding the old list
            // never sees it reordered.
            List<CacheItem> newList = new ArrayList<>(current);
            CollectionsKt.sortWith(newList, new SortComparator(12));
            // The reversal gives the opposite of the SortComparator(12) order.
            CollectionsKt.reverse(newList);
            currentFiles = newList;
            PresenterHolder holder = presenter;
            if (holder != null) {
                ScanActivity activity = holder.activity;
                // scanReady is set before navigation, so the activity sees the scan as done when
                // it moves on.
                activity.scanReady = true;
                // presenter is cleared before navigating, so a second finishScan call does not
                // navigate again.
                presenter = null;
                ScanActivity.navigateToResult(activity);
            }
        }
    }

    /**
     * A non-empty path replaces file. Returns true only when the scan has been stopped;
     * false means keep going, including for missing or unwritable paths.
     */
    public static boolean collectFiles(String path, File file, int depth) {
        if (path != null && path.length() != 0) {
            file = new File(path);
        }
        if (!running.get()) {
            return true;
        }
        if (running.get() && file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null && absolutePath.length() != 0 && presenter != null) {
                file.getAbsolutePath();
            }
        }
        // A directory that can't be written is skipped as well, so none of its subtree is scanned.
        if (file == null || !file.exists() || !file.canWrite()) {
            return false;
        }
        if (file.exists() && file.isFile()) {
            String name;
            String absolutePath;
            if (!running.get()) {
                return true;
            }
            name = file.getName();
            absolutePath = file.getAbsolutePath();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(absolutePath)) {
                return false;
            }
            // The name is lowercased in the default locale, e.g. "Screenshot_01.png" becomes
            // "screenshot_01.png" and matches.
            if (!TextUtils.isEmpty(name) && StringsKt.contains(name.toLowerCase(Locale.getDefault()), "screenshot", false)) {
                CacheItem item;
                item = null;
                if (!TextUtils.isEmpty(absolutePath)) {
                    File entryFile = new File(absolutePath);
                    // Checked again because the file can be removed between the listing and this
                    // point, and then no item is added.
                    if (entryFile.exists() && entryFile.isFile()) {
                        item = new ScreenshotItem();
                        item.name = entryFile.getName();
                        // Size is read twice, once for display text and once as a raw number.
                        item.sizeText = SizeFormatter.format(entryFile.length());
                        item.path = entryFile.getPath();
                        item.lastModified = entryFile.lastModified();
                        item.size = entryFile.length();
                    }
                }
                synchronized (lock) {
                    if (item != null) {
                        currentFiles.add(item);
                    }
                }
            }
        } else if (!running.get()) {
            return true;
        } else {
            // depth is passed unchanged to each child, so deciding when the limit is reached is
            // left to StorageHelper.
            if (StorageHelper.isDepthExceeded(file, depth)) {
                return false;
            }
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File child : files) {
                    // An empty path keeps the child File; a true result means the scan was
                    // stopped, so it unwinds the whole recursion at once.
                    boolean result = collectFiles("", child, depth);
                    if (result) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
