/*
 * Checks what the app sets up when it starts and what its first screen does. The Application must
 * be CleanerApp and must have a pending job, one unique work entry and a receiver for battery
 * changes. The splash activity is then built, a click on its binding view d is made, and the
 * looper is pumped until the splash starts a screen. The stored agreement flag and the started
 * PermissionRequester component confirm the step.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import activity.SplashActivity;
import app.AppRunner;
import app.activity.PermissionRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J1: the app's start, the launcher's agreement, and on to the main screen. */
@RunWith(AppRunner.class)
public class AppStartTest {
    @Test
    public void startSchedulesWorkAndSplashLeadsToMainScreenAfterAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CleanerApp);
        JobScheduler scheduler = (JobScheduler) app.getSystemService("jobscheduler");
        // getPendingJob returns null when no job with this id is pending, so the assertion fails
        // if the app did not schedule it during start.
        assertNotNull(scheduler.getPendingJob(2000523));
        // get blocks for up to 10 s on the future; exactly one entry means the unique name was
        // enqueued, with no duplicate under it.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("fecpunc_work").get(10, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.binding.f.getVisibility());
        splash.binding.d.performClick();
        // Up to 50 rounds, each sleeping 100 ms of real time for background threads and moving the
        // paused main clock 1 s so delayed posts run. peek leaves the intent queued for the read
        // below.
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Mode 0 is Context.MODE_PRIVATE; the false default makes the check fail if the flag was
        // never written.
        assertTrue(app.getSharedPreferences("kecpey_default_shared_name", 0).getBoolean("kecpey_agree_policy", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionRequester.class.getName(), next.getComponent().getClassName());
    }
}
