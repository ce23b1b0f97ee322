/*
 * Static path helpers: depth is the count of slash characters, and a folder is too deep when that
 * count passes a limit. Only getStorageRoot consults the system.
 */
package app.util;

import android.os.Environment;

import java.io.File;

/**
 * Path rules shared by the file scanners. A scan root carries a depth limit: the storage root gets
 * its own depth, each top-level folder the root depth + 4 and each Android/data entry the root
 * depth + 7. A folder deeper than its root's limit is not descended.
 */
public final class StorageHelper {
    private StorageHelper() {
    }

    /**
     * The shared storage root, e.g. "/storage/emulated/0".
     */
    public static String getStorageRoot() {
        File root = Environment.getExternalStorageDirectory();
        // Never returns null; with no storage directory the result is an empty string.
        return root != null ? root.getAbsolutePath() : "";
    }

    /**
     * The number of '/' separators in the path: "/storage/emulated/0" gives 3.
     */
    public static int getPathDepth(String path) {
        // A null path counts as depth 0, so it never exceeds a non-negative limit.
        if (path == null) {
            return 0;
        }
        int depth = 0;
        // Every slash counts, so doubled or trailing slashes add depth: "/a//b/" gives 4.
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) == '/') {
                depth++;
            }
        }
        return depth;
    }

    /**
     * True when the folder lies deeper than the depth limit of the root it was reached from.
     */
    public static boolean isDepthExceeded(File folder, int depthLimit) {
        // The test is strict. With limit 7, "/storage/emulated/0/DCIM/a/b/c" has 7 slashes and
        // gives false, so a folder exactly at the limit still passes.
        return getPathDepth(folder.getAbsolutePath()) > depthLimit;
    }
}
