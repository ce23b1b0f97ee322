/*
 * Deletes the listed paths one by one, then starts the result screen. It passes the scan type
 * mapped from kind, the byte count held in size and the unit text from SizeFormatter.split. A
 * failed delete is not reported: File.delete returns false and the loop moves on. So the result
 * screen opens, and the list screen finishes, even when some files remain.
 */
package app.sync.remote;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.List;

import app.activity.ScanResultActivity;
import app.clean.model.ObjectRef;
import app.clean.model.LongRef;
import format.SizeFormatter;
import model.CacheItem;
import tuples.PatternPair;

/**
 * Deletes the files a list screen selected, then opens the result screen with that screen's scan
 * type and the freed size, and closes the list. kind names the screen: 12 screenshots, 13 empty
 * folders (size is the folder count), 14 large files, 15 downloads, 16 hidden images, 17
 * duplicates, 18 similar photos (items are paths), 19 hidden videos. items is an ObjectRef holding
 * the selected rows, or a List of them; each row is a CacheItem (kind 18: a path).
 */
public final class DeleteTask implements Runnable {
    public final Object items;
    public final LongRef size;
    public final Activity activity;
    public final int kind;

    public DeleteTask(Object items, LongRef size, Activity activity, int kind) {
        this.items = items;
        this.size = size;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // items may be an ObjectRef wrapping the list or the list itself. A null list skips
        // deletion but still opens the result screen.
        List list = items instanceof ObjectRef ? (List) ((ObjectRef) items).element : (List) items;
        if (list != null) {
            for (Object item : list) {
                // Any entry that is not a String must be a CacheItem. Otherwise the cast throws
                // outside the try, and the task stops before the result screen opens.
                String path = item instanceof String ? (String) item : ((CacheItem) item).path;
                // Null or empty paths are skipped, so no File is built for them.
                if (path != null && path.length() != 0) {
                    // A folder is removed only while it is empty; a file is removed as is.
                    new File(path).delete();
                }
            }
        }
        // The try covers only the screen change. If startActivity throws, the error is logged,
        // finish is never reached and the list screen stays open.
        try {
            long freed = size.value;
            PatternPair sizeParts = SizeFormatter.split(freed);
            Intent intent = new Intent(activity, ScanResultActivity.class);
            intent.putExtra("keyecp_scan_type", scanTypeOf(kind));
            intent.putExtra("keyecp_scan_size", freed);
            // Only the unit part of the split goes out; the raw byte count travels separately as
            // keyecp_scan_size.
            intent.putExtra("keyecp_scan_unit", (String) sizeParts.second);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The scan type (keyecp_scan_type) of the screen that posted the task.
     */
    public static int scanTypeOf(int kind) {
        // For example, kind 17 (duplicates) gives 8, and kind 19 or any unlisted kind falls to 14.
        switch (kind) {
            case 12:
                return 4;
            case 13:
                return 5;
            case 14:
                return 6;
            case 15:
                return 10;
            case 16:
                return 11;
            case 17:
                return 8;
            case 18:
                return 7;
            default:
                return 14;
        }
    }
}
