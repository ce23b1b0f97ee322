/*
 * Runs one of two jobs that share a photo list with SimilarManager, picked by the mode code. Mode
 * 0 is the scan: it walks MediaStore JPEG and PNG images newest first and keeps those under a DCIM
 * folder with a non-zero date. It cuts them into runs of photos taken close together, then hashes
 * each run and hands it to SimilarManager.groupSimilar before clearing the list. At the end it
 * marks the manager not ready and dispatches the result. Mode 1 is the timeout: if the scan has
 * not yet cleared the ready flag, it cancels the tagged scan work, groups whatever the list holds
 * and dispatches early.
 */
package app.process;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import app.core.CleanerApp;

import events.EventBus;

import app.hash.ImageHasher;

import app.model.PhotoEntry;

import app.init.tasks.CacheScanTask;
import app.util.MainHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaScanTask implements Runnable {
    public final List pictures;
    public final int mode;

    public MediaScanTask(int mode, ArrayList pictures) {
        this.mode = mode;
        this.pictures = pictures;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        List list = this.pictures;
        switch (mode) {
            case 0:
                SimilarManager manager = SimilarManager.instance;
                Intrinsics.checkNotNullParameter(list, "$pictures");
                // The CacheScanTask is posted to the main looper, and the handler for that looper
                // is created first if none exists yet.
                CacheScanTask startTask = new CacheScanTask(4);
                if (MainHandler.handler == null) {
                    MainHandler.handler = new Handler(Looper.getMainLooper());
                }
                Handler handler = MainHandler.handler;
                if (handler != null) {
                    handler.post(startTask);
                }
                Context context = CleanerApp.appContext;
                Intrinsics.checkNotNull(context);
                ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                Cursor cursor = null;
                try {
                    ArrayList projection = new ArrayList();
                    // Results from any earlier scan are dropped before this one adds to them.
                    SimilarManager.groups.clear();
                    projection.add("_id");
                    projection.add("_data");
                    projection.add("date_modified");
                    projection.add("_size");
                    String[] columns = (String[]) projection.toArray(new String[0]);
                    // The projection order fixes the column indexes read below: 0 id, 1 path, 2
                    // modified date, 3 size. Sorting by date_modified descending makes the
                    // previous photo in the loop the nearest newer one.
                    cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, "date_modified DESC");
                    if (cursor != null) {
                        PhotoEntry firstOfRun = null;
                        PhotoEntry prevPhoto = null;
                        String lowerPath;
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            String filePath = cursor.getString(1);
                            long date = cursor.getLong(2);
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            Intrinsics.checkNotNull(filePath);
                            lowerPath = filePath.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerPath, "toLowerCase(...)");
                            // The match is case-insensitive because the path was lowered with
                            // Locale.ROOT, so both DCIM and dcim pass.
                            if (!StringsKt.contains(lowerPath, "dcim", false)) {
                                Log.e("filter", "filter path is " + filePath);
                            } else if (0L != date) {
                                PhotoEntry current = new PhotoEntry();
                                current.hashes = new int[0];
                                current.path = filePath;
                                current.size = cursor.getLong(3);
                                // seconds are turned into milliseconds
                                if (String.valueOf(date).length() == 10) {
                                    // A 10-digit value such as 1234567890 becomes 1234567890000;
                                    // values of any other length are kept as they are.
                                    date *= 1000L;
                                }
                                current.dateModified = date;

                                // The first kept photo opens a run but is not hashed or added
                                // until a second photo joins it, so a photo with no close
                                // neighbour is never hashed.
                                if (firstOfRun == null) {
                                    firstOfRun = current;
                                } else if (prevPhoto == null || Math.abs(prevPhoto.dateModified - date) <= 300000L) {
                                    // taken within five minutes of the previous photo: same run
                                    boolean empty = list.isEmpty();
                                    ImageHasher hasher = SimilarManager.hasher;
                                    // An empty list means current is the second photo of the run,
                                    // so the held first photo is hashed and added now.
                                    if (empty) {
                                        hasher.computeHash(firstOfRun);
                                    }
                                    hasher.computeHash(current);
                                    // The list changes only under the manager's lock, which
                                    // groupSimilar holds, so the timeout on the main thread
                                    // groups a list that does not change under it.
                                    synchronized (manager) {
                                        if (empty) {
                                            list.add(firstOfRun);
                                        }
                                        list.add(current);
                                    }
                                } else {
                                    // A gap over 300000 ms ends the run: it is grouped and cleared
                                    // under the manager's lock, and current starts the next run.
                                    // Example: photos at t, t-200000 and t-700000 give a run of
                                    // two, then a new run starting with the third.
                                    synchronized (manager) {
                                        manager.groupSimilar(list);
                                        list.clear();
                                    }
                                    firstOfRun = current;
                                }
                                prevPhoto = current;
                            }
                        }
                        // The last run never meets a gap, so it is grouped here once the cursor is
                        // exhausted.
                        manager.groupSimilar(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                // Clearing ready before dispatching tells a pending timeout task to do nothing.
                SimilarManager.ready = false;
                SimilarManager.dispatchResult();
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "$pictures");
                // ready stays true only until the scan reaches its end, so a timeout that fires
                // after that makes no second dispatch.
                if (SimilarManager.ready) {
                    try {
                        SimilarManager.running.getAndSet(false);
                        EventBus.instance.cancel(SimilarManager.tag);
                        SimilarManager.instance.groupSimilar(list);
                        SimilarManager.dispatchResult();
                        SimilarManager.callback = null;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
        }
    }
}
