package app.scan2;


import app.cleanup.LargeFileScanner;

import app.duplicate.DuplicateFileScanner;

import app.scan3.FileScanner;

import app.media2.MediaScanner;

import kotlin.jvm.internal.Intrinsics;
import model.DownloadItem2;

import pathscan.PathScanner;

import app.screenshot.ScreenshotScanner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One task per scan path. All tasks of a batch share one counter, which must start at the number
 * of tasks so that the last one to finish sees 0.
 */
public final class ScanFinisher implements Runnable {
    // Selects which scanner this task runs.
    public final int type;
    public final DownloadItem2 largeFileScanPath;
    public final AtomicInteger tecpaskCount;

    public ScanFinisher(DownloadItem2 downloadItem2, AtomicInteger atomicInteger, int i) {
        this.type = i;
        this.largeFileScanPath = downloadItem2;
        this.tecpaskCount = atomicInteger;
    }

    // Each case scans its path, counts the task down and finishes the scanner when the scan
    // returns true or no tasks remain.
    @Override
    public final void run() {
        // Type picks the scanner: 0 FileItem2, 1 ScreenshotScanner, 2 PathScanner, 3
        // LargeFileScanner, 4 FileScanner, 5 scan.MediaScanner, 6 DuplicateFileScanner, any other
        // app.media2.MediaScanner.
        switch (type) {
            case 0:
                // A null path item or counter throws before the scan, so that task never lowers
                // the count.
                Intrinsics.checkNotNullParameter(largeFileScanPath, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                AtomicBoolean atomicBoolean4 = FileItem2.running;
                boolean zB = FileItem2.scanPath(largeFileScanPath.path, null, largeFileScanPath.depth);
                // The count drops after every scan, whatever scanPath returned.
                // A true result ends the batch at once, even with tasks still counted.
                if (tecpaskCount.decrementAndGet() == 0 || zB) {
                    FileItem2.finish();
                    break;
                }
                break;
            case 1:
                AtomicBoolean atomicBoolean3 = ScreenshotScanner.running;
                DownloadItem2 downloadItem2 = largeFileScanPath;
                AtomicInteger atomicInteger = tecpaskCount;
                Intrinsics.checkNotNullParameter(downloadItem2, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(atomicInteger, "$tecpaskCount");
                boolean zB2 = ScreenshotScanner.collectFiles(downloadItem2.path, null, downloadItem2.depth);
                if (atomicInteger.decrementAndGet() == 0 || zB2) {
                    ScreenshotScanner.finishScan();
                    break;
                }
                break;
            case 2:
                AtomicBoolean atomicBoolean2 = PathScanner.running;
                Intrinsics.checkNotNullParameter(largeFileScanPath, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                boolean zC = PathScanner.scanPath(largeFileScanPath.path, null, largeFileScanPath.depth);
                if (tecpaskCount.decrementAndGet() == 0 || zC) {
                    PathScanner.finish();
                    break;
                }
                break;
            case 3:
                AtomicBoolean atomicBoolean = LargeFileScanner.scanning;
                DownloadItem2 downloadItem22 = largeFileScanPath;
                AtomicInteger atomicInteger2 = tecpaskCount;
                Intrinsics.checkNotNullParameter(downloadItem22, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(atomicInteger2, "$tecpaskCount");
                boolean zB3 = LargeFileScanner.scanDirectory(downloadItem22.path, null, downloadItem22.depth);
                if (atomicInteger2.decrementAndGet() == 0 || zB3) {
                    LargeFileScanner.publishResults();
                    break;
                }
                break;
            case 4:
                AtomicBoolean atomicBoolean5 = FileScanner.running;
                DownloadItem2 downloadItem23 = largeFileScanPath;
                AtomicInteger atomicInteger3 = tecpaskCount;
                Intrinsics.checkNotNullParameter(downloadItem23, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(atomicInteger3, "$tecpaskCount");
                boolean zB4 = FileScanner.scanPath(downloadItem23.path, null, downloadItem23.depth);
                if (atomicInteger3.decrementAndGet() == 0 || zB4) {
                    FileScanner.sortAndDeliver();
                    break;
                }
                break;
            case 5:
                AtomicBoolean atomicBoolean6 = scan.MediaScanner.scanning;
                DownloadItem2 downloadItem24 = largeFileScanPath;
                AtomicInteger atomicInteger4 = tecpaskCount;
                Intrinsics.checkNotNullParameter(downloadItem24, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(atomicInteger4, "$tecpaskCount");
                boolean zB5 = scan.MediaScanner.collectImages(downloadItem24.path, null, downloadItem24.depth);
                if (atomicInteger4.decrementAndGet() == 0 || zB5) {
                    scan.MediaScanner.sortAndNotify();
                    break;
                }
                break;
            case 6:
                AtomicBoolean atomicBoolean7 = DuplicateFileScanner.scanning;
                Intrinsics.checkNotNullParameter(largeFileScanPath, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(tecpaskCount, "$tecpaskCount");
                boolean zB6 = DuplicateFileScanner.scanFile(largeFileScanPath.path, null, largeFileScanPath.depth);
                if (tecpaskCount.decrementAndGet() == 0 || zB6) {
                    // Only the duplicate scanner also clears its scanning flag before finish.
                    DuplicateFileScanner.scanning.set(false);
                    DuplicateFileScanner.finish();
                    break;
                }
                break;
            default:
                AtomicBoolean atomicBoolean8 = MediaScanner.scanning;
                DownloadItem2 downloadItem25 = largeFileScanPath;
                AtomicInteger atomicInteger5 = tecpaskCount;
                Intrinsics.checkNotNullParameter(downloadItem25, "$largeFileScanPath");
                Intrinsics.checkNotNullParameter(atomicInteger5, "$tecpaskCount");
                boolean zC2 = MediaScanner.scanFile(downloadItem25.path, null, downloadItem25.depth);
                if (atomicInteger5.decrementAndGet() == 0 || zC2) {
                    MediaScanner.finishScan();
                    break;
                }
                break;
        }
    }
}
