/*
 * Runs one directory-scan task of a batch: the scanner chosen by type walks the ScanSeed's path to
 * its depth. The task then decrements a counter shared by all tasks of the batch and calls that
 * scanner's finishing method when the counter reaches zero or the scan returned true. The counter
 * must hold the batch's task count before any task runs. Tasks may run on separate threads, and
 * the atomic decrement returns zero to just one of them as long as nothing else changes the
 * counter. A batch can therefore reach the finishing call more than once: once for each true
 * result, plus once at zero.
 */
package app.scan2;


import app.cleanup.LargeFileScanner;

import app.duplicate.DuplicateFileScanner;

import app.scan3.FileScanner;

import app.media2.MediaScanner;

import kotlin.jvm.internal.Intrinsics;
import model.ScanSeed;

import pathscan.PathScanner;

import app.screenshot.ScreenshotScanner;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScanFinisher implements Runnable {
    // Selects which scanner this task runs.
    public final int type;
    /**
     * Supplies both the root path and the depth handed to the chosen scanner.
     */
    public final ScanSeed scanRoot;
    /**
     * Shared by reference with the other tasks of the batch, and each run lowers it by one.
     * Example: set to 3 for three tasks, the decrements return 2, 1 and 0, and only the run that
     * gets 0 finishes, unless a scan returns true earlier.
     */
    public final AtomicInteger tecpaskCount;

    public ScanFinisher(ScanSeed scanRoot, AtomicInteger taskCount, int type) {
        this.type = type;
        this.scanRoot = scanRoot;
        // If the counter starts at 0, the first decrement gives -1, no run ever sees zero, and
        // finishing happens only on a true scan result.
        this.tecpaskCount = taskCount;
    }

    // Each case scans its path, counts the task down and finishes the scanner when the scan
    // returns true or no tasks remain.
    @Override
    public final void run() {
        // Type picks the scanner: 0 JunkFileScanner, 1 ScreenshotScanner, 2 PathScanner, 3
        // LargeFileScanner, 4 FileScanner, 5 scan.HiddenImageScanner, 6 DuplicateFileScanner, any other
        // app.media2.MediaScanner.
        boolean stopped;
        // Each case checks both fields before use, so a null seed or counter throws before any
        // scanning starts.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = JunkFileScanner.scanPath(scanRoot.path, null, scanRoot.depth);
                // The count drops after every scan, whatever scanPath returned.
                // A true result ends the batch at once, even with tasks still counted.
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    JunkFileScanner.finish();
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = ScreenshotScanner.collectFiles(scanRoot.path, null, scanRoot.depth);
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    ScreenshotScanner.finishScan();
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = PathScanner.scanPath(scanRoot.path, null, scanRoot.depth);
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    PathScanner.finish();
                    break;
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = LargeFileScanner.scanDirectory(scanRoot.path, null, scanRoot.depth);
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    LargeFileScanner.publishResults();
                    break;
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = FileScanner.scanPath(scanRoot.path, null, scanRoot.depth);
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    FileScanner.sortAndDeliver();
                    break;
                }
                break;
            case 5:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = scan.HiddenImageScanner.collectImages(scanRoot.path, null, scanRoot.depth);
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    scan.HiddenImageScanner.sortAndNotify();
                    break;
                }
                break;
            case 6:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = DuplicateFileScanner.scanFile(scanRoot.path, null, scanRoot.depth);
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    // Only this case also clears the scanner's scanning flag, and it does so
                    // before finish runs.
                    DuplicateFileScanner.scanning.set(false);
                    DuplicateFileScanner.finish();
                    break;
                }
                break;
            // Any type outside 0 to 6, negatives included, lands here.
            default:
                Intrinsics.checkNotNullParameter(scanRoot, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                stopped = MediaScanner.scanFile(scanRoot.path, null, scanRoot.depth);
                if (tecpaskCount.decrementAndGet() == 0 || stopped) {
                    MediaScanner.finishScan();
                    break;
                }
                break;
        }
    }
}
