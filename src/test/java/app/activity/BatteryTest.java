/*
 * Checks the battery screen against broadcasts from battery, which fixes status, voltage,
 * temperature and technology and varies level, scale and health. The first test reaches the screen
 * as the app does, through ScanActivity with scan type 2, and ends with skip opening the result
 * screen. The second test builds the screen directly to check the level arithmetic and where the
 * low drawable stops.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import app.AppRunner;
import cleaner.photo.battery.filemanager.easy.R;
import d.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J12: battery info from the scan screen, filled from BATTERY_CHANGED broadcasts. */
@RunWith(AppRunner.class)
public class BatteryTest {
    /**
     * The first test expects voltage 3870 shown as 3.9V and temperature 281 shown as 28.1°C.
     */
    static Intent battery(int level, int scale, int health) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_VOLTAGE, 3870)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 281).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    static int drawableRes(BatteryActivity activity) {
        // Identifies the bar's drawable by the resource id Robolectric recorded when it was
        // created.
        return shadowOf(activity.binding.progressBar.getProgressDrawable()).getCreatedFromResId();
    }

    @Test
    public void batteryScreenShowsBroadcastAndSkipsToResult() {
        Application application = RuntimeEnvironment.getApplication();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(application, ScanActivity.class).putExtra("keyecp_scan_type", 2)).setup().get();
        // Five seconds of looper time let the scan screen finish its count and start the battery
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BatteryActivity.class.getName(), next.getComponent().getClassName());

        BatteryActivity screen = Robolectric.buildActivity(BatteryActivity.class, next).setup().get();
        application.sendBroadcast(battery(15, 100, BatteryManager.BATTERY_HEALTH_GOOD));
        // Two seconds of looper time cover delivery and the first bar update. Unlike later
        // updates, that first update does not land at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("15", screen.binding.levelText.getText().toString());
        assertEquals("Good", screen.binding.healthText.getText().toString());
        assertEquals("3.9V", screen.binding.voltageText.getText().toString());
        assertEquals("28.1°C", screen.binding.temperatureText.getText().toString());
        assertEquals("Li-ion", screen.binding.technologyText.getText().toString());
        assertEquals(15, screen.binding.progressBar.getProgress());
        assertEquals(R.drawable.becpattery_progress_gradient_progress_low, drawableRes(screen));

        screen.binding.tvSkip.performClick();
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("keyecp_scan_type", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void levelIsShareOfScaleAndLowDrawableEndsAtTwentyPercent() {
        Application application = RuntimeEnvironment.getApplication();
        BatteryActivity screen = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        application.sendBroadcast(battery(42, 200, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 42 of 200 is 21%, above the low range, so the normal drawable is used.
        assertEquals("21", screen.binding.levelText.getText().toString());
        assertEquals("Over Heat", screen.binding.healthText.getText().toString());
        assertEquals(R.drawable.becpattery_progress_gradient_progress, drawableRes(screen));

        // Later updates set the bar at once.
        application.sendBroadcast(battery(40, 200, BatteryManager.BATTERY_HEALTH_COLD));
        // A plain idle with no clock advance is enough, because later updates are immediate.
        shadowOf(Looper.getMainLooper()).idle();
        // 40 of 200 is exactly 20%, and it still uses the low drawable, so the low range includes
        // 20.
        assertEquals("20", screen.binding.levelText.getText().toString());
        assertEquals("Cold", screen.binding.healthText.getText().toString());
        assertEquals(20, screen.binding.progressBar.getProgress());
        assertEquals(R.drawable.becpattery_progress_gradient_progress_low, drawableRes(screen));
    }
}
