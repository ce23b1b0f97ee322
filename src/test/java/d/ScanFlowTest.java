/*
 * Drives ScanActivity, started with a scan type in the "keyecp_scan_type" extra, on Robolectric's
 * main looper, whose clock the test moves forward by hand. After each step it reads the progress
 * text, the back handling and the next started activity. The first test follows type 2 step by
 * step. The second starts every type from 0 to 16 and checks which screen each one opens when its
 * scan ends.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import ads.cache.ActivityTracker;
import app.AppRunner;

/** J9: the scan screen shows its progress, holds back until its timer ends and opens its type's result screen. */
@RunWith(AppRunner.class)
public class ScanFlowTest {
    @Test
    public void scanScreenCountsToFullHoldsBackThenOpensItsResultScreen() {
        // Type 2 is the battery scan, shown by its tip text here and by the BatteryActivity it
        // opens at the end.
        ScanActivity scan = start(2);
        assertEquals("Analyzing battery status...", scan.binding.tips.getText().toString());
        // 2000 ms in, the progress text reads about half; the band of 45 to 55 percent leaves room
        // for where the timer's steps fall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        int percent = Integer.parseInt(scan.binding.progress.getText().toString().replace("%", ""));
        assertTrue("" + percent, percent >= 45 && percent <= 55);
        // Back pressed in the middle of a scan must not finish the screen.
        scan.onBackPressed();
        assertFalse(scan.isFinishing());
        // Another 2100 ms, 4100 ms in all, takes the scan to 100% and on to its result screen,
        // after which the scan screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("100%", scan.binding.progress.getText().toString());
        assertEquals("app.activity.BatteryActivity", shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void eachScanTypeOpensItsOwnScreenOnceItsScanEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants all-files access for this app's uid and package, which the storage-based types
        // need before they open their screens.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The array index is the scan type; types 1, 13 and 16 all open RamBoostActivity.
        String[] screens = {"cache.CacheCleanFragment", "app.activity.RamBoostActivity", "app.activity.BatteryActivity",
                "app.activity.DeviceInfoActivity", "screenshot.ScreenshotFragment", "emptyfolder.EmptyFolderFragment",
                "largefile.LargeFileFragment", "similar.SimilarPhotoFragment", "duplicates.DuplicateFilesActivity",
                "app.compression.PhotoCompressionActivity", "download.CleanActivity", "hiddenimage.HiddenImageFragment",
                "app.activity.InstalledAppsActivity", "app.activity.RamBoostActivity", "hiddenvideo.HiddenVideoFragment",
                "app.compression.VideoCompressionActivity", "app.activity.RamBoostActivity"};
        for (int type = 0; type < screens.length; type++) {
            ScanActivity scan = start(type);
            Intent next = null;
            // Polls up to 200 rounds, each a 20 ms real sleep plus 100 ms of looper time, up to 20
            // s of looper time in all; the real sleep lets work off the main thread finish.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(scan).getNextStartedActivity();
            }
            // A null next intent is compared as null, and the message names the failing type.
            assertEquals("type " + type, screens[type], next == null ? null : next.getComponent().getClassName());
        }
    }

    private static ScanActivity start(int type) {
        // Set before every start so the activity tracker does not open its hot-start screen in
        // front of the scan screen's own next activity.
        ActivityTracker.suppressHotStart = true;
        return Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("keyecp_scan_type", type)).setup().get();
    }
}
