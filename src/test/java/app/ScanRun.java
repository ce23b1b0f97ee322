/*
 * Drives a tool's flow from the scan screen. scan builds ScanActivity for a scan type and uses
 * waitFor until scanReady holds. It then advances the main looper clock by 5 s and hands over to
 * follow, which checks the started intent's class and builds that activity from the same intent.
 * waitFor alternates running queued main-thread work with short real sleeps, so results posted by
 * background threads can arrive.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import d.ScanActivity;

/** Runs a tool as the home screen starts it: the scan screen for a scan type, then the screen it opens. */
public final class ScanRun {
    private ScanRun() {
    }

    /** Starts the scan, waits for its background work and its 4 s count, and starts the screen it opens. */
    public static <T extends Activity> T scan(int type, Class<T> next) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("keyecp_scan_type", type);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        waitFor(() -> scan.scanReady);
        // Five seconds of looper time cover the 4 s count with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return follow(scan, next);
    }

    /** Starts the activity that {@code from} started, which must be {@code next}, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from, started);
        // A started intent with no component makes getComponent() return null, so this line throws
        // NullPointerException rather than failing with an assertion message.
        assertEquals(next.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /** Runs main-thread work until the condition holds (background threads are given up to 20 s). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is in wall-clock time, not looper time. The condition is checked after
        // every idle, about every 20 ms, and fail is reached only if it never holds.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Lays a list out on the screen, so its rows exist. */
    public static <T extends View> T layOut(T list) {
        // Measure specs of 0 are UNSPECIFIED with size 0, so the view picks its own size. layout
        // then places it at 360 by 700 pixels so rows get created.
        list.measure(0, 0);
        list.layout(0, 0, 360, 700);
        return list;
    }

    /**
     * Creates any missing parent directories and replaces the file's content. It returns the same
     * file so the call can be used inline.
     */
    public static File write(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
