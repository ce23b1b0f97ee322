/*
 * Runs the uninstaller as the scan screen opens it. Three packages with real APK files, and for
 * one a data folder, go into the shadow package manager. ScanActivity with scan type 12 then sizes
 * them on a background thread, and its started intent builds InstalledAppsActivity. The tests read
 * list rows, then search, sort and uninstall. The system dialog is simulated by pausing, deleting
 * the package, delivering a result and resuming. resultScreens empties the started-activity queue,
 * so each call counts only screens started since the previous one.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppRunner;
import app.scan.ScanViewModel;
import cleaner.photo.battery.filemanager.easy.R;
import d.ScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J22: the uninstaller from the scan screen: sizes and dates, search, sort, uninstall, then result once. */
@RunWith(AppRunner.class)
public class UninstallerTest {
    /**
     * A fresh root per test means files from one test never add to another test's sizes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Makes parent folders, then sets the length without writing content. A new file gets exactly
     * length bytes of size, for example 500 for the nested blob.
     */
    File file(String path, long length) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    /**
     * The package name is the lower-cased label, so "Gamma" becomes com.example.gamma, which the
     * uninstall assertions depend on. sourceDir is a real file of apk bytes. dataDir is only a
     * path until file() writes under it.
     */
    void install(String name, long apk, long updated) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example." + name.toLowerCase();
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = name;
        info.applicationInfo.sourceDir = file(name + "/base.apk", apk).getPath();
        info.applicationInfo.dataDir = new File(folder.getRoot(), name + "/data").getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Rows are bound only after layout. Measuring and laying out at 1080x4000 leaves room for
     * every row, so findViewHolderForAdapterPosition returns a holder for each position rather
     * than null.
     */
    static List<String> rows(InstalledAppsActivity activity, int view) {
        RecyclerView list = activity.binding.rvList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(view)).getText().toString());
        }
        return texts;
    }

    /**
     * Takes every queued started intent, counting those aimed at ScanResultActivity; each must
     * carry scan type 12. The queue ends empty, so a later call sees only newer starts.
     */
    static int resultScreens(Activity activity) {
        int count = 0;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && ScanResultActivity.class.getName().equals(started.getComponent().getClassName())) {
                assertEquals(12, started.getIntExtra("keyecp_scan_type", -1));
                count++;
            }
        }
        return count;
    }

    /** The app list as the scan screen hands it to the uninstaller: Beta 10000 B, Alpha 4500 B, Gamma 2000 B. */
    ActivityController<InstalledAppsActivity> openFromScan() throws Exception {
        install("Alpha", 3000, 1709640000000L); // 2024-03-05 noon UTC
        // These 1000 B and 500 B files sit under Alpha's dataDir, one of them two folders deep,
        // and add to its 3000 B APK.
        file("Alpha/data/prefs.xml", 1000);
        file("Alpha/data/cache/deep/blob", 500);
        install("Beta", 10000, 1704456000000L); // 2024-01-05
        install("Gamma", 2000, 1707134400000L); // 2024-02-05
        // installedApps is static and outlives a test, so it is reset before the scan fills it.
        ScanViewModel.installedApps.setValue(new java.util.ArrayList<>()); // no list left from an earlier test
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("keyecp_scan_type", 12)).setup().get();
        // The size scan runs on a coroutine thread and posts the list to the main thread.
        for (int i = 0; i < 100 && !(ScanViewModel.installedApps.getValue() instanceof List
                && ((List<?>) ScanViewModel.installedApps.getValue()).size() == 3 && scan.scanReady); i++) {
            // Up to 100 rounds of 50 ms of real time. Sleeping lets the background thread advance;
            // idling then runs whatever it posted to the main thread. The loop stops once the list
            // holds three apps and scanReady is set.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 5 s of fake main-looper time lets delayed main-thread work run, after which the scan
        // screen must have started the uninstaller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(InstalledAppsActivity.class.getName(), next.getComponent().getClassName());
        // The uninstaller is built from the exact intent the scan screen produced.
        ActivityController<InstalledAppsActivity> controller = Robolectric.buildActivity(InstalledAppsActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void uninstallerListsSearchesSortsAndUninstallsThenShowsResultOnce() throws Exception {
        ActivityController<InstalledAppsActivity> controller = openFromScan();
        InstalledAppsActivity screen = controller.get();
        // Default order is by size, largest first: 10000, 4500, 2000 B.
        assertEquals(List.of("Beta", "Alpha", "Gamma"), rows(screen, R.id.tv_appname));
        // Sizes are in KB of 1024 with extra digits dropped, not rounded. For example 10000/1024 =
        // 9.7656 shows as 9.76, and 4500/1024 = 4.3945 shows as 4.39.
        assertEquals(List.of("9.76 KB", "4.39 KB", "1.95 KB"), rows(screen, R.id.tv_size));
        // Dates come from each package's lastUpdateTime and follow the size order of the rows.
        assertEquals(List.of("01 05,2024", "03 05,2024", "02 05,2024"), rows(screen, R.id.tv_date));

        screen.binding.ivSearch.performClick();
        assertEquals(View.VISIBLE, screen.binding.etSearch.getVisibility());
        // Search ignores case: "ALP" matches Alpha.
        screen.binding.etSearch.setText("ALP");
        assertEquals(List.of("Alpha"), rows(screen, R.id.tv_appname));
        screen.binding.etSearch.setText("zzz");
        // A query with no match shows the empty layout.
        assertEquals(View.VISIBLE, ((common.UninstallEmptyBinding) screen.binding.emptyView).emptyLayout.getVisibility());
        // Back while searching hides the search field and brings back the full list, instead of
        // leaving the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.binding.etSearch.getVisibility());
        assertEquals(List.of("Beta", "Alpha", "Gamma"), rows(screen, R.id.tv_appname));
        assertEquals(View.GONE, ((common.UninstallEmptyBinding) screen.binding.emptyView).emptyLayout.getVisibility());

        screen.binding.ivSort.performClick();
        screen.getSortPopup().getContentView().findViewById(R.id.tecpv_sortby_time).performClick();
        // Time order is newest lastUpdateTime first: Alpha, then Gamma, then Beta.
        assertEquals(List.of("Alpha", "Gamma", "Beta"), rows(screen, R.id.tv_appname));
        screen.binding.ivSort.performClick();
        screen.getSortPopup().getContentView().findViewById(R.id.tecpv_sortby_size).performClick();
        assertEquals(List.of("Beta", "Alpha", "Gamma"), rows(screen, R.id.tv_appname));

        // After the size sort, position 2 is Gamma, the smallest app.
        screen.binding.rvList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_stop).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The uninstall request is ACTION_DELETE on a package: URI, started for result with code
        // 101.
        assertEquals(101, request.requestCode);
        assertEquals(Intent.ACTION_DELETE, request.intent.getAction());
        assertEquals("package:com.example.gamma", request.intent.getDataString());

        // The system's uninstall dialog covers the screen, removes the app and returns OK.
        controller.pause();
        // The package is removed before the result arrives, matching what the dialog does on a
        // device.
        shadowOf(screen.getPackageManager()).deletePackage("com.example.gamma");
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.resume();
        // Exactly one result screen opens, and resultScreens has already checked its scan type.
        assertEquals(1, resultScreens(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningFromUninstallOpensResultOnlyOnceThePackageIsGone() throws Exception {
        ActivityController<InstalledAppsActivity> controller = openFromScan();
        InstalledAppsActivity screen = controller.get();
        // Laying the list out first makes a holder exist for position 0, which is Beta under the
        // size order.
        rows(screen, R.id.tv_appname);
        screen.binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_stop).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        controller.pause();
        // A cancel while Beta is still installed opens nothing and leaves the screen running.
        shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertEquals(0, resultScreens(screen));
        assertFalse(screen.isFinishing());

        controller.pause();
        shadowOf(screen.getPackageManager()).deletePackage("com.example.beta");
        // The code is RESULT_FIRST_USER, not RESULT_OK, yet the result screen opens. So what
        // counts is that the package is gone, not the result code.
        shadowOf(screen).receiveResult(request, Activity.RESULT_FIRST_USER, null);
        controller.resume();
        assertEquals(1, resultScreens(screen));
        assertTrue(screen.isFinishing());
    }
}
