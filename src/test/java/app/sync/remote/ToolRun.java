/*
 * Shared helpers for file-tool tests. They create sparse files on shadow external storage and
 * start ScanActivity with a scan type. They pump the main looper until it starts its list screen,
 * then build and settle that screen. next is the polling step both paths use, and it fails the
 * test when nothing starts in time.
 */
package app.sync.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import ads.cache.ActivityTracker;
import d.ScanActivity;

/**
 * Runs a file tool as the app does: d.ScanActivity with keyecp_scan_type, its scan on the EventBus
 * threads and its 4 s timer, then the list screen it opens; and waits for the screens a tap opens.
 */
public final class ToolRun {
    /** A file of the given length (sparse) under the storage root. */
    public static File file(String path, long length) throws Exception {
        // The path is relative to the shadow external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates any missing parent folders; existing ones are left as they are.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength extends the file without writing its bytes, so large sizes cost no data.
            out.setLength(length);
        }
        return file;
    }

    public static <T extends Activity> T scanTo(int type, Class<T> screen) throws Exception {
        // Reached from the app's own screens: no hot start (splash with the app-open ad).
        ActivityTracker.suppressHotStart = true;
        Intent intent = new Intent().putExtra("keyecp_scan_type", type);
        // The scan runs on other threads and a timer, so next polls until ScanActivity starts a
        // screen.
        Intent next = next(Robolectric.buildActivity(ScanActivity.class, intent).setup().get());
        // The started screen must be the expected class, or the test fails here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The list screen is built from the exact intent ScanActivity started, so it gets the
        // scan's extras.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // Twenty rounds of 20 ms real sleep plus a main-looper idle, about 400 ms, so work the new
        // screen posts from other threads gets onto the screen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The next activity the given one starts, from the main thread or a worker, within 20 s. */
    public static Intent next(Activity activity) throws Exception {
        // Each of the 200 rounds moves the clock 1 s and sleeps 100 ms, so a 4 s timer fires in
        // the first rounds. Workers get about 20 s of real time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Reads and consumes the intent, so a later call sees only the screens started after
            // this one.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        // fail throws AssertionError, so the return below is never reached; the method still needs
        // one.
        fail("no screen started by " + activity);
        return null;
    }
}
