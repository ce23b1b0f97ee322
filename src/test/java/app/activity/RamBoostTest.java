/*
 * Installs two user apps, a system app and an updated system app, and sets memory to 1,000,000,000
 * free of 4,000,000,000. It then runs scan type 1. The shared installedApps LiveData is emptied
 * first and polled until it holds the two user apps. On the boost screen the test checks the
 * memory figure, the rows, a row's stop action and the skip to the result screen.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppRunner;
import app.scan.ScanViewModel;
import cleaner.photo.battery.filemanager.easy.R;
import d.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** J11: RAM boost from the scan screen: the other user apps listed, stop opens app details, skip to result. */
@RunWith(AppRunner.class)
public class RamBoostTest {
    /**
     * Registers a package with the shadow package manager. nonLocalizedLabel supplies the label
     * without a string resource, and flags decide whether the package counts as a user app.
     */
    static void installApp(Application application, String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(application.getPackageManager()).installPackage(info);
    }

    @Test
    public void ramBoostListsOtherUserAppsAndLeadsToDetailsAndResult() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        installApp(application, "com.example.alpha", "Alpha", 0);
        installApp(application, "com.example.beta", "Beta", 0);
        installApp(application, "com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        installApp(application, "com.example.updated", "Updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4,000,000,000 total with 1,000,000,000 free is 75% used, the value tvMemPercent and
        // pbMemery must show.
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_000_000_000L;
        shadowOf(application.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        ScanViewModel.installedApps.setValue(new java.util.ArrayList<>()); // no list left from an earlier test
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(application, ScanActivity.class).putExtra("keyecp_scan_type", 1)).setup().get();
        // The app list is read on a coroutine thread and posted to the main thread.
        for (int i = 0; i < 100 && !(ScanViewModel.installedApps.getValue() instanceof List
                && ((List<?>) ScanViewModel.installedApps.getValue()).size() == 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Five seconds of looper time then let the scan screen start the boost screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(RamBoostActivity.class.getName(), next.getComponent().getClassName());

        RamBoostActivity boost = Robolectric.buildActivity(RamBoostActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75", boost.binding.tvMemPercent.getText().toString());
        assertEquals(75, boost.binding.pbMemery.getProgress());
        RecyclerView list = boost.binding.rvList;
        list.measure(0, 0);
        // The list is laid out by hand at 1080 by 2000 so that its rows have view holders to find.
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 holds Beta, the second user app; the system and updated-system packages take
        // no rows.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Beta", ((TextView) row.itemView.findViewById(R.id.tv_appname)).getText().toString());

        row.itemView.findViewById(R.id.tv_stop).performClick();
        // The details intent is read from the application's started activities, not the boost
        // screen's, so the row starts it through the application context.
        Intent details = shadowOf(application).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.example.beta", details.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Force Stop"));

        boost.binding.tvSkip.performClick();
        Intent result = shadowOf(boost).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("keyecp_scan_type", -1));
        assertTrue(boost.isFinishing());
    }
}
