/*
 * Follows the same flow as PhotoLoader.load with video suffixes. find runs on the EventBus task
 * "video_loader", the list goes to VideoStore.items, and onScanFinished is posted to the main
 * looper.
 */
package pd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cache.VideoStore;

import events.EventBus;

import sort.ScanCallback;

/**
 * Finds the videos on the shared storage (hidden folders and Android/ left out) for the
 * compression screen, on a background thread, into VideoStore.items; then tells the callback on the
 * main thread.
 */
public final class VideoLoader {
    /**
     * Lowercase, since find compares them with lowercased names.
     */
    private static final String[] SUFFIXES = {".mp4", ".3gp", ".mkv", ".mov", ".avi", ".webm"};

    private VideoLoader() {
    }

    public static void load(Context context, ScanCallback callback) {
        EventBus.instance.post("video_loader", () -> {
            VideoStore.items = PhotoLoader.find(SUFFIXES);
            new Handler(Looper.getMainLooper()).post(callback::onScanFinished);
        });
    }
}
