/*
 * Runs the network speed screen against the local SpeedTestServer and checks both phases and the
 * retry path. Progress is observed through the SpeedTest view model's byte counters, start time
 * and testState, while real sleeps let network threads work. Jumps of the shadow system clock end
 * each phase instead of waiting for them. Once the state reaches 1, the finish animation is pumped
 * until the result views switch, and the shown speeds are compared with values computed from the
 * counters. The server is stopped and the window property cleared after each test so nothing leaks
 * into the next one.
 */
package app.speedtest2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.AppRunner;
import app.speedtest.SpeedTest;
import speedtest.SpeedTestServer;

/** J27: tools tile 17 opens the speed test (a plain intent), run against the stand-in speed-test server. */
@RunWith(AppRunner.class)
public class NetworkSpeedTest {
    /** Robolectric leaves a window invisible unless asked; a resumed screen's window is visible on a device. */
    @Before
    public void windowsVisible() {
        // Set before the activity is built, because it is read when the activity's window is
        // created.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @After
    public void stopServer() {
        // Safe to call even when the test already stopped the server, as the retry test does.
        SpeedTestServer.stop();
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /** Polls (bounded) while idling the paused main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks once before sleeping, so an already-met condition costs nothing; then up to 400
        // rounds of 25 ms, about 10 s of real time.
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 400 && !reached; i++) {
            Thread.sleep(25);
            // idle() runs only tasks already due and does not move the clock; callers that need
            // time to pass advance it inside their condition.
            shadowOf(Looper.getMainLooper()).idle();
            reached = done.getAsBoolean();
        }
        // Fails the test when the 400 rounds run out.
        assertTrue(reached);
    }

    private static void resultShown(NetworkSpeedActivity activity) throws InterruptedException {
        // The finish animation loads its composition off the main thread, then runs for 1 s of clock.
        waitFor(() -> {
            // Each poll moves the clock 100 ms, so the 1 s animation needs about ten polls once
            // its composition has loaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.binding.j.getVisibility() == View.VISIBLE;
        });
        // The result is taken as shown when binding view j is visible; view i must be gone by
        // then.
        assertEquals(View.GONE, activity.binding.i.getVisibility());
    }

    @Test
    public void downloadThenUploadShowBothSpeedsAndBackLeaves() throws Exception {
        SpeedTestServer.start();
        NetworkSpeedActivity activity = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        SpeedTest test = activity.viewModel;
        // startTime is sampled before the download phase begins; it changes when the upload phase
        // starts.
        long downloadStart = test.startTime;
        // Only proves bytes flowed; the download has no fixed end until the clock jump below.
        waitFor(() -> test.downloadedBytes > 0);
        assertEquals(0, test.uploadedBytes);
        // The clock jumps past the 6 s download phase: the upload phase starts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7));
        waitFor(() -> test.uploadedBytes > 0);
        // The download counter is frozen here, before the next phase ends, for the speed check
        // below.
        long downloaded = test.downloadedBytes;
        long uploadStart = test.startTime;
        // During the upload, uploadState is 0 and view j is still hidden.
        assertTrue(activity.uploadState == 0 && activity.binding.j.getVisibility() == View.GONE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7));
        // testState is a LiveData; Integer.valueOf(1).equals(...) handles a null value before the
        // first post.
        waitFor(() -> Integer.valueOf(1).equals(test.testState.getValue()));
        resultShown(activity);
        // bits per second over each phase's time
        assertEquals(NetworkSpeedActivity.formatSpeed(downloaded * 8000 / (uploadStart - downloadStart)), ((TextView) activity.binding.m).getText().toString());
        // The upload phase is timed as exactly 7000 ms here, matching the 7 s clock jump that
        // ended it.
        assertEquals(NetworkSpeedActivity.formatSpeed(test.uploadedBytes * 8000 / 7000), ((TextView) activity.binding.n).getText().toString());
        // Upload bytes come in whole 1,048,576-byte (1 MiB) blocks.
        assertTrue(test.uploadedBytes % 1048576 == 0 && downloaded > 0);
        // A click on binding view c finishes the screen.
        activity.binding.c.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheServerStoppedRetriesEndInZeroSpeeds() throws Exception {
        SpeedTestServer.start();
        // Started then stopped at once, so every connection attempt fails and both phases exhaust
        // their retries.
        SpeedTestServer.stop();
        NetworkSpeedActivity activity = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        SpeedTest test = activity.viewModel;
        waitFor(() -> Integer.valueOf(1).equals(test.testState.getValue()));
        // Four retries of the download, then the upload phase with its own four retries.
        assertEquals(4, test.retryCount);
        resultShown(activity);
        // Zero bytes format as "0.00Mbps", with two decimals and no space before the unit.
        assertEquals("0.00Mbps", ((TextView) activity.binding.m).getText().toString());
        assertEquals("0.00Mbps", ((TextView) activity.binding.n).getText().toString());
        assertEquals(0, test.downloadedBytes + test.uploadedBytes);
        activity.binding.c.performClick();
        assertTrue(activity.isFinishing());
    }
}
