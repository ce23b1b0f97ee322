/*
 * Coordinates the similar-photo scan through static state shared with MediaScanTask. startScan
 * resets the results and posts a scan task under a fixed EventBus tag, plus an 8-second timeout
 * task on the main looper; both tasks share one list. The end of the scan or the timeout,
 * whichever comes while ready is still true, calls dispatchResult. dispatchResult cancels the
 * tagged work and notifies the waiting presenter at most once, since it clears callback.
 * groupSimilar turns each run of photos into groups with near-identical hashes and appends them to
 * the static groups list.
 */
package app.process;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d.ScanActivity;

import app.click.PresenterHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.hash.ImageHasher;

import app.model.PhotoEntry;
import app.model.SimilarGroup;
import app.util.MainHandler;

import events.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarManager {
    public static final ArrayList groups;
    public static final ImageHasher hasher;
    public static final SimilarManager instance;
    public static final AtomicBoolean running;
    public static PresenterHolder callback;
    public static final Object lock;
    /**
     * True from startScan until the scan task ends; the timeout task acts only while it is true.
     */
    public static boolean ready;
    public static final String tag;

    static {
        instance = new SimilarManager();
        running = new AtomicBoolean(false);
        groups = new ArrayList();
        lock = new Object();
        ready = true;
        hasher = new ImageHasher(6);
        tag = "CY";
    }

    public static void setCallback(PresenterHolder presenter) {
        callback = presenter;
    }

    public static void dispatchResult() {
        // The lock keeps a scan end and a timeout from both reaching a non-null callback: the
        // first one in clears it, and later calls only reset the flag and cancel.
        synchronized (lock) {
            running.getAndSet(false);
            EventBus eventBus = EventBus.instance;
            eventBus.cancel(tag);
            PresenterHolder presenter = callback;
            if (presenter != null) {
                Intrinsics.checkNotNullParameter(groups, "fileList");
                ScanActivity scanActivity = presenter.activity;
                scanActivity.scanReady = true;
                callback = null;
                ScanActivity.navigateToResult(scanActivity);
            }
        }
    }

    public static void startScan() {
        // A scan already marked running is left alone, and no second task or timeout is posted.
        if (running.get()) {
            return;
        }
        ready = true;
        groups.clear();
        // This one list is the run buffer that the scan fills and the timeout groups, so the
        // timeout sees the photos collected so far.
        ArrayList arrayList = new ArrayList();
        EventBus eventBus = EventBus.instance;
        eventBus.post(tag, new MediaScanTask(0, arrayList));
        MediaScanTask timeoutTask = new MediaScanTask(1, arrayList);
        if (MainHandler.handler == null) {
            MainHandler.handler = new Handler(Looper.getMainLooper());
        }
        Handler handler = MainHandler.handler;
        if (handler != null) {
            handler.postDelayed(timeoutTask, 8000L);
        }
    }

    public static void stopScan() {
        try {
            // Only a running scan is stopped; dispatchResult then hands the presenter whatever
            // groups exist.
            if (running.get()) {
                running.getAndSet(false);
                EventBus eventBus = EventBus.instance;
                eventBus.cancel(tag);
                dispatchResult();
                callback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the instance, the same monitor MediaScanTask locks around changes to the
     * list.
     */
    public final synchronized void groupSimilar(List<PhotoEntry> list) {
        if (list.size() < 2) {
            return;
        }
        if (callback == null) {
            return; // nobody is left to receive the groups
        }
        // grouped marks photos already placed in a group, so they neither seed nor join another
        // one.
        boolean[] grouped = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (!grouped[i]) {
                PhotoEntry photo = list.get(i);
                int[] hashes = photo.hashes;
                // Photos with no hashes cannot seed a group; as candidates their length differs
                // from any non-empty seed, so they never join one either.
                if (hashes.length == 0) {
                } else {
                    SimilarGroup group = new SimilarGroup();
                    group.photos = (new ArrayList());
                    ArrayList<PhotoEntry> members = new ArrayList<>();
                    members.add(photo);
                    for (int j = i + 1; j < list.size(); j++) {
                        if (!grouped[j]) {
                            PhotoEntry candidate = list.get(j);
                            int[] hashes2 = candidate.hashes;
                            if (photo != null) {
                                if (hashes != null && hashes2 != null && hashes.length == hashes2.length) {
                                    // distance counts the positions where the two hash arrays
                                    // differ; the arrays are compared only when their lengths
                                    // match.
                                    int distance = 0;
                                    for (int k = 0; k < hashes.length; k++) {
                                        if (hashes[k] != hashes2[k]) {
                                            distance++;
                                        }
                                    }
                                    Log.e("similar", "similar is " + distance);
                                    // fewer than 25 differing hash values count as similar
                                    if (distance < 25) {
                                        grouped[j] = true;
                                        members.add(candidate);
                                        // The reference moves to the photo just added, so later
                                        // photos are compared with it: if A matches B and B
                                        // matches a later C, C joins even when A and C differ in
                                        // 25 or more places.
                                        photo = candidate;
                                        hashes = hashes2;
                                    }
                                }
                            }
                        }
                    }

                    if (members.size() >= 2) {
                        group.photos = (members);
                        // timestamp is taken before the reorder below, so it is the date of the
                        // first member in list order, which is the newest photo when the list
                        // comes from the scan.
                        group.timestamp = (members.get(0).dateModified);
                        // The largest file is moved to index 0, which is the photo
                        // ActionClickListener leaves unselected. On equal sizes the earlier photo
                        // wins. photos already refers to members, so the move shows there.
                        PhotoEntry best = members.get(0);
                        for (PhotoEntry next : members) {
                            if (best.size < next.size) {
                                best = next;
                            }
                        }
                        best.bestInGroup = (true);
                        members.remove(best);
                        members.add(0, best);
                        groups.add(group);
                    }
                }
            }
        }
    }
}
