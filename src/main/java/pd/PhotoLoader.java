/*
 * load runs find on the EventBus task keyed "photo_loader" and stores the list in
 * MediaRepository.files. It then posts onScanFinished to the main looper so the callback can touch
 * views. find walks every top-level entry of the storage root except Android, and collect recurses
 * depth-first, skipping any dot-named file or folder with its whole subtree. VideoLoader reuses
 * find with its own suffixes.
 */
package pd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.data.MediaRepository;

import app.util.StorageHelper;

import events.EventBus;

import format.SizeFormatter;

import model.CacheItem;

import sort.ScanCallback;

/**
 * Finds the photos on the shared storage (hidden folders and Android/ left out) for the
 * compression screen, on a background thread, into MediaRepository.files; then tells the callback on the
 * main thread.
 */
public final class PhotoLoader {
    /**
     * Lowercase, because they are matched against the lowercased file name.
     */
    private static final String[] SUFFIXES = {".jpg", ".jpeg", ".png", ".webp"};

    private PhotoLoader() {
    }

    public static void load(Context context, ScanCallback callback) {
        EventBus.instance.post("photo_loader", () -> {
            // Assigned before the callback is posted, so onScanFinished reads the new list.
            MediaRepository.files = find(SUFFIXES);
            new Handler(Looper.getMainLooper()).post(callback::onScanFinished);
        });
    }

    /** The non-empty files with one of these suffixes on the shared storage, outside Android/ and hidden folders. */
    static ArrayList<CacheItem> find(String[] suffixes) {
        ArrayList<CacheItem> found = new ArrayList<>();
        String root = StorageHelper.getStorageRoot();
        // A null or empty root gives an empty list rather than an error.
        if (root != null && root.length() != 0) {
            File[] children = new File(root).listFiles();
            if (children != null) {
                for (File child : children) {
                    // Compared in lowercase with Locale.ROOT, so "Android" and "ANDROID" are both
                    // left out, but only at the top level.
                    if (!"android".equals(child.getName().toLowerCase(Locale.ROOT))) {
                        collect(child, suffixes, found);
                    }
                }
            }
        }
        return found;
    }

    private static void collect(File file, String[] suffixes, ArrayList<CacheItem> found) {
        // Checked before the directory test, so a folder such as ".thumbs" is never entered.
        if (file.getName().startsWith(".")) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, suffixes, found);
                }
            }
            return;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            // Zero-length files are left out, and the first matching suffix adds the file once and
            // returns.
            if (name.endsWith(suffix) && file.length() > 0) {
                CacheItem item = new CacheItem();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.size = file.length();
                item.sizeText = SizeFormatter.format(item.size);
                item.lastModified = file.lastModified();
                found.add(item);
                return;
            }
        }
    }
}
