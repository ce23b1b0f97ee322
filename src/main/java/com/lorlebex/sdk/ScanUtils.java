/*
 * Recursively walks a path and sorts each regular file by name into APK paths and other paths.
 */
package com.lorlebex.sdk;

import java.io.File;
import java.util.List;

/**
 * Walks a file or a folder tree on storage.
 */
public class ScanUtils {

    /**
     * Adds every ".apk" file under file to apkPathList and every other regular file to
     * otherFileList (the candidates of the EICAR check). A plain file is sorted the same way.
     */
    public static void simpleScanning(File file, List<String> apkPathList, List<String> otherFileList) {
        // A null or missing path adds nothing.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null for unreadable folders, which are skipped.
            if (children == null) {
                return;
            }
            for (File child : children) {
                simpleScanning(child, apkPathList, otherFileList);
            }
        } else if (file.getName().endsWith(".apk")) {
            apkPathList.add(file.getAbsolutePath());
        } else {
            otherFileList.add(file.getAbsolutePath());
        }
    }
}
