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
import model.DownloadItem2;
import model.ScreenshotItem;


import app.click.PresenterHolder;

import app.sort.SortComparator;

import format.SizeFormatter;

/**
 * Static scan state shared by every caller; lock guards adds to currentFiles and the swap in
 * finishScan.
 */
public abstract class ScreenshotScanner {
    public static final String prefix;
    public static final AtomicBoolean running;
    public static PresenterHolder scanTask;
    public static final Object lock = new Object();
    public static List<CacheItem> currentFiles = new CopyOnWriteArrayList<>();
    public static ArrayList<DownloadItem2> pendingFiles = new ArrayList<>();

    static {
        running = new AtomicBoolean(false);
        prefix = "BE";
    }

    public static void finishScan() {
        synchronized (lock) {
            // Clearing running first makes any collectFiles still in progress return true at its
            // next check, which unwinds the recursion.
            running.getAndSet(false);
            List<CacheItem> current = currentFiles;
            // Works on a copy, then replaces the reference; afterwards currentFiles is a plain
            // ArrayList, no longer copy-on-write.
            List<CacheItem> newList = new ArrayList<>(current);
            CollectionsKt.sortWith(newList, new SortComparator(12));
            CollectionsKt.reverse(newList);
            currentFiles = newList;
            PresenterHolder presenterHolder = scanTask;
            if (presenterHolder != null) {
                ScanActivity activity = presenterHolder.activity;
                activity.scanReady = true;
                // scanTask is cleared before navigating, so a second finishScan call does not
                // navigate again.
                scanTask = null;
                ScanActivity.navigateToResult(activity);
            }
        }
    }

    /**
     * A non-empty argName replaces candidateDir. Returns true only when the scan has been stopped;
     * false means keep going, including for missing or unwritable paths.
     */
    public static boolean collectFiles(String argName, File candidateDir, int selfFlag) {
        if (argName != null && argName.length() != 0) {
            candidateDir = new File(argName);
        }
        if (!running.get()) {
            return true;
        }
        if (running.get() && candidateDir != null) {
            String absolutePath = candidateDir.getAbsolutePath();
            if (absolutePath != null && absolutePath.length() != 0 && scanTask != null) {
                candidateDir.getAbsolutePath();
            }
        }
        // A missing or unwritable entry yields false, so the parent loop simply moves to the next
        // sibling.
        if (candidateDir == null || !candidateDir.exists() || !candidateDir.canWrite()) {
            return false;
        }
        if (candidateDir.exists() && candidateDir.isFile()) {
            String candidate;
            String dirPath;
            if (!running.get()) {
                return true;
            }
            candidate = candidateDir.getName();
            dirPath = candidateDir.getAbsolutePath();
            if (TextUtils.isEmpty(candidate) || TextUtils.isEmpty(dirPath)) {
                return false;
            }
            // A file is recorded only when its lowercased name passes the check against
            // "screenshot".
            if (!TextUtils.isEmpty(candidate) && StringsKt.contains(candidate.toLowerCase(Locale.getDefault()), "screenshot", false)) {
                CacheItem candidateEntry;
                candidateEntry = null;
                if (!TextUtils.isEmpty(dirPath)) {
                    File candidateEntryFile = new File(dirPath);
                    if (candidateEntryFile.exists() && candidateEntryFile.isFile()) {
                        candidateEntry = new ScreenshotItem();
                        candidateEntry.name = candidateEntryFile.getName();
                        // Both the formatted text and the raw byte count come from length().
                        candidateEntry.sizeText = SizeFormatter.format(candidateEntryFile.length());
                        candidateEntry.path = candidateEntryFile.getPath();
                        candidateEntry.lastModified = candidateEntryFile.lastModified();
                        candidateEntry.size = candidateEntryFile.length();
                    }
                }
                synchronized (lock) {
                    if (candidateEntry != null) {
                        currentFiles.add(candidateEntry);
                    }
                }
            }
        } else if (!running.get()) {
            return true;
        } else {
            // Directories rejected by the q check are not entered.
            if (StorageHelper.isDepthExceeded(candidateDir, selfFlag)) {
                return false;
            }
            File[] files = candidateDir.listFiles();
            if (files != null && files.length != 0) {
                for (File file2 : files) {
                    // Children pass an empty name so the File itself is used; a true result means
                    // stopped and returns at once.
                    boolean result = collectFiles("", file2, selfFlag);
                    if (result) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
