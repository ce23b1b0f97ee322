/*
 * Checks the app's notifications under Robolectric, starting with the resident notification that
 * boot, RescheduleJobService and RefreshWorker all post. It also covers the charging and uninstall
 * notifications posted from broadcasts, and the reminder cycle that WorkScheduler's periodic work
 * runs through WorkManager. Each notification is inflated from its content view so the test can
 * read its texts and press its shortcuts. Every tap intent is followed through ActionActivity to
 * the ScanActivity it starts, whose scan type names the feature. Helpers wait on the main looper
 * for background work and read WorkManager's enqueued unique work by name.
 */
package notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.AppRunner;
import app.promo.WorkScheduler;
import cleaner.photo.battery.filemanager.easy.R;
import d.ScanActivity;
import launch.ActionActivity;

/** J30: the app's notifications, the workers that post them and the shortcut screen they open. */
@RunWith(AppRunner.class)
public class NotificationsTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Looked up by its service name and used both directly and through its Robolectric shadow.
        notifications = (NotificationManager) app.getSystemService("notification");
    }

    private void allowNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // and all-files access, which the clean, screenshot and large-file features ask for first
        ShadowEnvironment.addExternalDir("storage");
        // Allowed for this app's uid and package, so the app's all-files access check passes.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Checks the condition once, then polls up to 400 times, each a 25 ms real sleep and a main
     * looper idle, about 10 s in all, and fails if it never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 400 && !reached; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            reached = done.getAsBoolean();
        }
        assertTrue(reached);
    }

    /** The notification's collapsed layout as the shade inflates it. */
    private View shown(Notification notification) {
        // apply inflates the RemoteViews into real views under a throwaway FrameLayout, so its
        // TextViews can be read and its click handlers fired.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Starts the screen a notification intent opens, and returns the scan type of the feature it starts. */
    private static int featureOpened(Intent tap) {
        assertEquals(ActionActivity.class.getName(), tap.getComponent().getClassName());
        // setup runs the activity through create, start and resume, during which it starts the
        // next screen and finishes itself.
        Activity shortcut = Robolectric.buildActivity(ActionActivity.class, tap).setup().get();
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        if (next.getBooleanExtra("is_hot", false)) {
            // a tap while no screen of the app is started also opens the splash's app-open ad
            next = shadowOf(shortcut).getNextStartedActivity();
        }
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shortcut.isFinishing());
        return next.getIntExtra("keyecp_scan_type", -1);
    }

    @Test
    public void bootAndJobServicePostResidentNotificationWhoseFourShortcutsOpenTheirFeatures() throws Exception {
        allowNotifications();
        // The boot broadcast is delivered on the main looper, so the looper is idled before the
        // notification is read.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Tag "resident" with id 1000321 identifies the resident notification in every check
        // below.
        Notification resident = shadowOf(notifications).getNotification("resident", 1000321);
        assertTrue((resident.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNotNull(notifications.getNotificationChannel(resident.getChannelId()));
        View view = shown(resident);
        int[] shortcuts = {R.id.lecpl_clean, R.id.lecpl_battery, R.id.lecpl_screenshot, R.id.lecpl_largefile};
        // Shortcut i must open scan type types[i]: clean 0, battery 2, screenshot 4, large file 6.
        int[] types = {0, 2, 4, 6};
        for (int i = 0; i < 4; i++) {
            view.findViewById(shortcuts[i]).performClick();
            // Each shortcut click starts an activity from the application, which is read back and
            // followed into ActionActivity.
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(types[i], featureOpened(tap));
        }

        // Cleared before each source runs, so a notification found afterwards came from the source
        // just run.
        notifications.cancelAll();
        // onStartJob returns false, so the job reports no work still running, yet it has posted
        // the resident notification.
        assertFalse(Robolectric.buildService(RescheduleJobService.class).create().get().onStartJob(null));
        assertNotNull(shadowOf(notifications).getNotification("resident", 1000321));
        // RefreshWorker posts it too, and queues its own next run.
        notifications.cancelAll();
        assertEquals(ListenableWorker.Result.success(), new RefreshWorker(app, parameters()).doWork());
        assertNotNull(shadowOf(notifications).getNotification("resident", 1000321));
        // The worker's queued next run shows up as an enqueued request of the unique work
        // "recpefresh_work".
        assertNotNull(waiting("recpefresh_work"));
    }

    @Test
    public void chargingAndPackageRemovedBroadcastsPostTheirNotifications() throws Exception {
        allowNotifications();
        // A capacity of 64 is what the charging notification shows as its level text.
        shadowOf((BatteryManager) app.getSystemService("batterymanager")).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        batteryStatus(BatteryManager.BATTERY_STATUS_CHARGING);
        Notification charging = shadowOf(notifications).getNotification("notify", 1000329);
        assertEquals("64", text(shown(charging), R.id.tecpv_level));
        assertNotNull(notifications.getNotificationChannel(charging.getChannelId()));
        // A tap on the charging notification opens the battery feature, type 2.
        assertEquals(2, featureOpened(shadowOf(charging.contentIntent).getSavedIntent()));
        // Only a switch into charging posts again.
        notifications.cancelAll();
        // Charging again while already charging posts nothing, nor does full; only the switch from
        // full back to charging posts.
        batteryStatus(BatteryManager.BATTERY_STATUS_CHARGING);
        batteryStatus(BatteryManager.BATTERY_STATUS_FULL);
        assertNull(shadowOf(notifications).getNotification("notify", 1000329));
        batteryStatus(BatteryManager.BATTERY_STATUS_CHARGING);
        assertNotNull(shadowOf(notifications).getNotification("notify", 1000329));

        // The uninstall notification uses id 1000328 and the tag "notify" followed by that id.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        Notification uninstalled = shadowOf(notifications).getNotification("notify1000328", 1000328);
        assertEquals("Uninstalled successfully,Clean now to release more space.", text(shown(uninstalled), R.id.tecpv_title));
        // Its tap opens the clean feature, type 0.
        assertEquals(0, featureOpened(shadowOf(uninstalled.contentIntent).getSavedIntent()));
    }

    @Test
    public void periodicWorkPostsEachReminderOnceThenResetWorkRestartsTheCycle() throws Exception {
        // These two installed packages are what the process reminder counts in its text below.
        for (String name : new String[]{"com.example.one", "com.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        allowNotifications();
        // Work begun before (at each start of the app, without the permission) first runs to the cycle's end.
        cycleRunsToItsEnd(() -> WorkScheduler.enqueueWork(app));
        notifications.cancelAll();
        // As at the app's start: the periodic work runs at once, and each reminder queues it again.
        cycleRunsToItsEnd(() -> {
            WorkScheduler.tasks.clear();
            WorkScheduler.enqueueWork(app);
        });
        // tasks records the codes the cycle ran, here 0, 1, 4, 5 and 6 in that order.
        assertEquals(Arrays.asList(0, 1, 4, 5, 6), WorkScheduler.tasks);
        View processes = shown(shadowOf(notifications).getNotification("notify1000323", 1000323));
        assertEquals("2 Processes are running. \nCheck now", text(processes, R.id.tecpv_title));
        // Each reminder's tap opens its feature: junk, processes, screenshots, empty folders, large files.
        int[] ids = {1000322, 1000323, 1000325, 1000326, 1000327};
        for (int i = 0; i < ids.length; i++) {
            Notification reminder = shadowOf(notifications).getNotification("notify" + ids[i], ids[i]);
            assertEquals(WorkScheduler.allowedCodes.get(i), featureOpened(shadowOf(reminder.contentIntent).getSavedIntent()));
        }
        // Once the codes are used up the reset work waits 8 h; it empties the list and the cycle starts again.
        notifications.cancelAll();
        // Running CacheResetWorker by hand succeeds and starts a new cycle, which fills tasks with
        // the same five codes again.
        cycleRunsToItsEnd(() -> assertEquals(ListenableWorker.Result.success(), new CacheResetWorker(app, parameters()).doWork()));
        assertEquals(Arrays.asList(0, 1, 4, 5, 6), WorkScheduler.tasks);
        assertNotNull(shadowOf(notifications).getNotification("notify1000322", 1000322));
    }

    /**
     * Starts the work and waits until every allowed code has had its reminder, the last run has queued a new reset
     * work, and no run is left.
     */
    private void cycleRunsToItsEnd(Runnable start) throws InterruptedException {
        // Taken before the start, so a newly queued reset work can be told apart by its id.
        UUID resetBefore = waiting("recpeset_work");
        start.run();
        waitFor(() -> {
            UUID reset = waiting("recpeset_work");
            // tasks is copied to an array first, so the check reads one snapshot while workers may
            // still be adding to it.
            return Arrays.asList(WorkScheduler.tasks.toArray()).containsAll(WorkScheduler.allowedCodes)
                    && reset != null && !reset.equals(resetBefore) && waiting("fecpunc_work") != null;
        });
    }

    /** What WorkManager hands a worker it starts (work-testing is not on the class path). */
    private static WorkerParameters parameters() {
        // A random id, no input data or tags, default runtime extras, run attempt 0 and an
        // executor that runs each task on the calling thread.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
    }

    /** The id of the unique work's request that waits to run, or null. */
    private UUID waiting(String uniqueWork) {
        try {
            // Blocks up to 10 s for WorkManager's answer; any failure, the timeout included,
            // becomes an AssertionError so the test fails at once.
            for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueWork).get(10, TimeUnit.SECONDS)) {
                // Only an ENQUEUED request counts as waiting; running, finished and cancelled ones
                // are skipped.
                if (work.getState() == WorkInfo.State.ENQUEUED) {
                    return work.getId();
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void batteryStatus(int status) {
        // "status" is the key named by BatteryManager.EXTRA_STATUS; the looper is idled so the
        // receiver has run before the test looks.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", status));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
