/*
 * Tests the junk scan from ScanActivity (type 0) to the grouped list and its clean. Files of known
 * byte sizes are made on shadow storage, an installed app's external cache size is faked through
 * the StorageStats shadow, and AppOps modes gate usage and storage access. The test then checks
 * each group's KB text, which is bytes / 1024 cut to two decimals, and the CLEAN total as rows are
 * checked. It also checks the system cache-clear dialog, the usage-access prompt and the result
 * screen's extras. waitFor and row pump the main looper so views reflect each click before they
 * are read.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ads.cache.ActivityTracker;
import app.AppRunner;
import app.activity.ScanResultActivity;
import app.clean.model.ObjectRef;
import app.clean.model.LongRef;
import app.init.tasks.CacheScanTask;
import app.scan2.AppCacheCollector;
import app.scan2.CacheUtil;
import cleaner.photo.battery.filemanager.easy.R;
import d.ScanActivity;
import kotlin.Unit;

/** J10: the junk scan (type 0), its grouped list, selection and the clean of the checked rows. */
@RunWith(AppRunner.class)
public class JunkCleanTest {
    /**
     * Shared by the helpers that set AppOps modes and register the fake app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void junkScanListsGroupsAndCleanDeletesCheckedFiles() throws Exception {
        // Sizes 3000, 2000, 1000 and 500 bytes, so each group's total can be worked out by hand.
        File apk = file("Download/old.apk", 3000);
        File tmp = file("Documents/a.tmp", 2000);
        File log = file("b.log", 1000);
        File keptLog = file("Documents/c.log", 500);
        set(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED);
        appCache("com.example.cached", 4000);
        CacheCleanFragment list = scanToList();
        // Each value is bytes / 1024 cut to two decimals: 4000 → 3.90 (cache), 3000 → 2.92 (apk),
        // 2000 → 1.95 (tmp), and 1000 + 500 = 1500 → 1.46 for the two logs. 2.9296 shows "2.92",
        // so values are cut, not rounded.
        assertEquals("3.90 KB 2.92 KB 1.95 KB 1.46 KB", sizes(list, 0, 1, 2, 3));
        // 4000 + 3000 + 2000 + 1500 = 10500 bytes, and 10500 / 1024 = 10.25.
        assertEquals("CLEAN 10.25 KB", list.binding.cleanText.getText().toString());

        // Expands the log group so its file rows get bound and can be found by name.
        row(list, 3).findViewById(R.id.rl_log_container).performClick();
        fileRow(list, "c.log").findViewById(R.id.iv_select_state).performClick();
        // Unchecking c.log removes 500 bytes: 10000 / 1024 = 9.765…, shown as 9.76.
        assertEquals("CLEAN 9.76 KB", list.binding.cleanText.getText().toString());
        // One unchecked file is enough to show its group header as unselected.
        assertEquals(R.mipmap.iecpcon_scan_unselected, icon(row(list, 3)));

        list.binding.cleanButton.performClick();
        // Android 12+ clears app caches in its own dialog; the other checked rows follow on return
        Intent dialog = shadowOf(list).getNextStartedActivity();
        assertEquals("android.os.storage.action.CLEAR_APP_CACHE", dialog.getAction());
        // Stands in for the user confirming the system dialog; the rest of the clean runs after
        // this result.
        shadowOf(list).receiveResult(dialog, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("keyecp_scan_type", -1));
        // 4000 cache + 3000 + 2000 + 1000 = 10000 bytes; c.log's 500 is not counted.
        assertEquals(10000L, result.getLongExtra("keyecp_scan_size", 0));
        assertEquals("KB", result.getStringExtra("keyecp_scan_unit"));
        assertFalse(apk.exists() || tmp.exists() || log.exists());
        assertTrue(keptLog.exists());

        // the user cancels the system's dialog: the app cache stays, the result counts the deleted file alone
        CacheCleanFragment again = scanToList();
        // The faked 4000-byte cache is still reported, and only c.log (500 bytes) is left on disk:
        // 4500 / 1024 = 4.39.
        assertEquals("CLEAN 4.39 KB", again.binding.cleanText.getText().toString());
        again.binding.cleanButton.performClick();
        // The intent read here is the CLEAR_APP_CACHE request, answered with RESULT_CANCELED.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // A canceled dialog adds no cache bytes, so only the 500-byte log is counted.
        assertEquals(500L, shadowOf(again).getNextStartedActivity().getLongExtra("keyecp_scan_size", 0));
        // In the fresh list c.log was checked, so it is deleted this time.
        assertFalse(keptLog.exists());
    }

    @Test
    public void groupCheckCarriesToItsFilesAndFilesDecideTheirGroup() throws Exception {
        file("Download/a.apk", 1000);
        file("Download/b.apk", 2000);
        file("c.tmp", 1000);
        set(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        CacheCleanFragment list = scanToList();
        // a collapsed group: its stored files follow the header
        row(list, 1).findViewById(R.id.iv_select_state).performClick();
        assertEquals("CLEAN 0.97 KB", list.binding.cleanText.getText().toString());
        // Expanding the group shows its file rows, already unchecked from the header.
        row(list, 1).findViewById(R.id.rl_apk_title).performClick();
        assertEquals(R.mipmap.iecpcon_scan_unselected, icon(fileRow(list, "a.apk")));
        fileRow(list, "a.apk").findViewById(R.id.iv_select_state).performClick();
        // With a.apk checked and b.apk not, the header stays unselected.
        assertEquals(R.mipmap.iecpcon_scan_unselected, icon(row(list, 1)));
        fileRow(list, "b.apk").findViewById(R.id.iv_select_state).performClick();
        // Once every file is checked, the header turns selected: 1000 + 2000 + 1000 = 4000 → 3.90
        // KB.
        assertEquals(R.mipmap.iecpcon_scan_selected, icon(row(list, 1)));
        assertEquals("CLEAN 3.90 KB", list.binding.cleanText.getText().toString());
        // an expanded group: the shown rows follow the header
        row(list, 1).findViewById(R.id.iv_select_state).performClick();
        assertEquals(R.mipmap.iecpcon_scan_unselected, icon(fileRow(list, "b.apk")));
        assertEquals("CLEAN 0.97 KB", list.binding.cleanText.getText().toString());
    }

    @Test
    public void usageAccessRowAsksForAccessThenAddsAppCaches() throws Exception {
        file("x.log", 1000);
        appCache("com.example.cached", 4000);
        set(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        // a cache scan that finds no usage access still answers its waiting screen
        ObjectRef none = new ObjectRef();
        none.element = new ArrayList<>();
        LongRef answered = new LongRef();
        // The callback counts how often it is called. The static cacheCallback is set only for
        // this direct run and cleared right after, so the scans below do not use it.
        CacheUtil.cacheCallback = new AppCacheCollector(none, (l, size) -> { answered.value++; return Unit.INSTANCE; }, new LongRef(), null);
        // Runs the cache scan task with argument 2 on this thread, while usage access is still
        // ignored.
        new CacheScanTask(2).run();
        CacheUtil.cacheCallback = null;
        // Exactly one answer: the waiting side is told once even though nothing was scanned.
        assertEquals(1, answered.value);
        CacheCleanFragment list = scanToList();
        View permissionRow = row(list, 0).findViewById(R.id.rl_permission);
        // Without usage access, group 0 shows the permission row in place of its size.
        assertEquals(View.VISIBLE, permissionRow.getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_total_size).getVisibility());
        permissionRow.performClick();
        // fl_go in the dialog leads on to the system usage access settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_go).performClick();
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", settings.getAction());
        set(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED);
        shadowOf(list).receiveResult(settings, Activity.RESULT_OK, null);
        waitFor(() -> list.finished);
        // Cache 4000 → 3.90, apk and tmp empty, log 1000 → 0.97; the total 5000 / 1024 = 4.88.
        assertEquals("3.90 KB 0 KB 0 KB 0.97 KB", sizes(list, 0, 1, 2, 3));
        assertEquals("CLEAN 4.88 KB", list.binding.cleanText.getText().toString());
    }

    /** Home's Clean entry: the scan screen with type 0, then the junk list it opens once its results are in. */
    private CacheCleanFragment scanToList() throws Exception {
        set(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ALLOWED);
        // Set on every call, because the clean flow in between can start other screens.
        ActivityTracker.suppressHotStart = true;
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("keyecp_scan_type", 0)).setup().get();
        // peek leaves the intent queued so the next line can read it.
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(CacheCleanFragment.class.getName(), next.getComponent().getClassName());
        CacheCleanFragment list = Robolectric.buildActivity(CacheCleanFragment.class, next).setup().get();
        // Built from the scan's own intent, the list still runs its own loading, so scanDone is
        // awaited.
        waitFor(() -> list.scanDone);
        return list;
    }

    private static View row(CacheCleanFragment list, int position) {
        // Idling first applies pending adapter updates from earlier clicks.
        // findViewHolderForAdapterPosition gives null for a position not laid out, which ends in a
        // NullPointerException here.
        ShadowLooper.idleMainLooper();
        return list.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View fileRow(CacheCleanFragment list, String name) {
        // Goes through every adapter position; group headers have no tv_file_name, so their title
        // is null and they are skipped.
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            TextView title = row(list, i).findViewById(R.id.tv_file_name);
            if (title != null && title.getText().toString().equals(name)) {
                return row(list, i);
            }
        }
        // Reached when no bound row shows the name, for example when its group is still collapsed.
        throw new AssertionError("no row " + name);
    }

    private static String sizes(CacheCleanFragment list, int... positions) {
        StringBuilder text = new StringBuilder();
        for (int position : positions) {
            // Adds a space before every value but the first, giving "a b c".
            text.append(text.length() > 0 ? " " : "").append(((TextView) row(list, position).findViewById(R.id.tv_total_size)).getText());
        }
        return text.toString();
    }

    private static int icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, for comparison
        // with the mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_select_state)).getDrawable()).getCreatedFromResId();
    }

    private void set(String op, int mode) {
        // The mode is set for this process's uid and package, which is the pair the app's checks
        // use.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), app.getPackageName(), mode);
    }

    /** An installed app whose external cache holds the given bytes. */
    private void appCache(String packageName, long bytes) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        // StorageStats offers no public way to set its values, so one is made by reflection and
        // its private externalCacheBytes field is filled in.
        StorageStats stats = StorageStats.class.getDeclaredConstructor().newInstance();
        Field field = StorageStats.class.getDeclaredField("externalCacheBytes");
        field.setAccessible(true);
        field.set(stats, bytes);
        // Registered for the default volume and this user, so a query for this package gets the
        // bytes.
        shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
        // the app lists installed apps once at its start (CacheScanTask 0); this one came later
        waitFor(() -> !CacheUtil.installedApps.isEmpty());
        CacheUtil.installedApps = new ArrayList<>();
    }

    /**
     * Creates a sparse file of the given length under the storage root, making any missing parent
     * folders.
     */
    private static File file(String path, long length) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    /** Runs main-thread work until the condition holds; background work gets up to 20 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds, each moving the clock 100 ms and then sleeping 25 ms of real time. The
        // condition is checked right after each idle, so main-thread work is done before it is
        // read.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // Fails the test when no round saw the condition hold.
        fail("timed out");
    }
}
