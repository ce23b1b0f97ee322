/*
 * Sets the device name, memory and data-partition sizes through Robolectric shadows before the
 * scan screen is built. It then follows scan type 3 to the device-info screen and checks each
 * figure shown. Finally it checks that skip opens the result screen with the same type and
 * finishes this one.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import app.AppRunner;
import d.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/** J13: device info from the scan screen: brand, model, cores, RAM and storage, skip to result. */
@RunWith(AppRunner.class)
public class DeviceInfoTest {
    /**
     * Bytes in a gibibyte, so 8 * GB is 8,589,934,592, shown as 8GB.
     */
    static final long GB = 1024L * 1024 * 1024;

    @Test
    public void deviceInfoShowsDeviceFiguresAndSkipsToResult() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone X");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8 GB total with 2 GB free is 6 GB used, or 75%, the figure the RAM bar must show.
        memory.totalMem = 8 * GB;
        memory.availMem = 2 * GB;
        shadowOf(application.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // 64 GB of 4 KB blocks, 16 GB of them free: 48 GB used, 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (64 * GB / 4096), (int) (16 * GB / 4096), (int) (16 * GB / 4096));

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(application, ScanActivity.class).putExtra("keyecp_scan_type", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), next.getComponent().getClassName());

        DeviceInfoActivity screen = Robolectric.buildActivity(DeviceInfoActivity.class, next).setup().get();
        assertEquals("Acme Phone X", screen.binding.tvName.getText().toString());
        // The core count is compared with the JVM's own processor count, so the check holds on any
        // machine.
        assertTrue(screen.binding.tvHealth.getText().toString().contains(Runtime.getRuntime().availableProcessors() + "Cores"));
        assertEquals("8GB", screen.binding.tvRam.getText().toString());
        assertEquals("6GB/8GB", screen.binding.tvRamStatus.getText().toString());
        assertEquals(75, screen.binding.pbRam.getProgress());
        assertEquals("64GB", screen.binding.tvStorage.getText().toString());
        assertEquals("48GB/64GB", screen.binding.tvSdcardStatus.getText().toString());
        assertEquals(75, screen.binding.pbSdcard.getProgress());

        // Skip must pass the scan type on and finish this screen.
        screen.binding.tvSkip.performClick();
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("keyecp_scan_type", -1));
        assertTrue(screen.isFinishing());
    }
}
