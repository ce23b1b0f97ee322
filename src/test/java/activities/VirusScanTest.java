/*
 * Robolectric tests of the virus scan around a local CloudScanServer and the static
 * ScanClientHolder.client. One test drives the Tools tile through the agreement dialog into
 * ScanActivity and checks what is collected and sent before the key check fails; one feeds
 * finished results straight into ScanCallback and follows them into ResultActivity's list with its
 * uninstall and delete actions; one checks how ScanCallback turns progress into a percent. Helpers
 * add apps to the shadow PackageManager, make an activity's window visible so its animation runs,
 * and pump the main looper while background work finishes.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppRunner;
import app.activity.PermissionRequester;
import app.ads.ToolsFragment;
import app.scan.cloud.ScanCallback;
import app.scan.cloud.ScanClientHolder;

import cleaner.photo.battery.filemanager.easy.R;

import com.lorlebex.sdk.cloudscan.CloudScanClient;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.database.SimplifiedAppDBManager;

import dialogs.PermissionDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.CloudScanServer;

/** J26: the virus scan, from the Tools tile to the result list. */
@RunWith(AppRunner.class)
public class VirusScanTest {
    // a self-signed X.509 certificate (SHA-1 CF:14:...:EA), the signing certificate of the apps made for a run
    private static final String CERT = "MIIBgzCCASmgAwIBAgIUef0CP+rVGC6GUgiR4NmmUZSMvHYwCgYIKoZIzj0EAwIwFjEUMBIGA1UEAwwLRXhhbXBsZSBEZXYwIBcNMjYxMjE1MDA0NDU1WhgPMjEyNjExMjEwMDQ0NTVaMBYxFDASBgNVBAMMC0V4YW1wbGUgRGV2MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEd8XJJ16YcORJEWpPQ2gcH1mIaNsd5vWcu2UIFpQi/XwV3m11tXcbuSLcXbSLJKu8VfQpd8B2a3LKin67h8aWOaNTMFEwHQYDVR0OBBYEFDKWn53T0z+PaDX7KYC8/4ftFU9nMB8GA1UdIwQYMBaAFDKWn53T0z+PaDX7KYC8/4ftFU9nMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIgF/8syuDuLKYp3Zn/t6vv7Mj90Y0Rxl161yM9XcYDsdQCIQD4JCwfEPVfCavgcqD7aAKrJKahOCiFA49o4nQMTuo0Bw==";

    /**
     * The test application; package manager, preferences and app ops are all taken from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CloudScanServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so requestPaths holds only this test's requests.
        server = new CloudScanServer().start();
        // The static client is cleared on both ends so a test only ever sees a client it built
        // itself.
        ScanClientHolder.client = null;
    }

    @After
    public void tearDown() {
        server.stop();
        ScanClientHolder.client = null;
    }

    @Test
    public void toolsTileAgreementOpensScanWhichCollectsAppsAndIsRefusedAtKeyCheck() throws Exception {
        // The APK's path is also the key under which the collected package info is read back at
        // the end.
        File apk = installApp("com.example.fake", "Fake Installer", CloudScanServer.SAMPLE_BAD_CONTENT);
        ShadowEnvironment.addExternalDir("emulated");
        // Allowing MANAGE_EXTERNAL_STORAGE in the shadow AppOpsManager gives the app all-files
        // access for this test.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // the SDK client as the app builds it (Region.INTL, 30 s), its host setting pointed at the stand-in
        ScanClientHolder.client = new CloudScanClient.Builder(app).setRegion(Region.INTL)
                .setConnectionTimeout(30000).setSocketTimeout(30000).build();
        DataUtils.saveStringValue(app, "host_url", server.baseUrl());

        PermissionRequester main = Robolectric.buildActivity(PermissionRequester.class).setup().get();
        // The Tools tab is found among the view model's tabs by type, not by position.
        ToolsFragment tools = (ToolsFragment) main.viewModel.getTabs().stream()
                .filter(tab -> tab instanceof ToolsFragment).findFirst().get();
        tools.binding.llVirus.performClick();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.type);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.fl_go).performClick();
        assertTrue(app.getSharedPreferences("kecpey_default_shared_name", 0).getBoolean("virus_agree", false));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());

        ScanActivity scan = shown(Robolectric.buildActivity(ScanActivity.class, next).setup().get());
        // The scan works off the main thread; poll keeps the main looper moving until the screen
        // finishes itself after the failure.
        poll(scan::isFinishing);
        assertEquals("Scan fail", ShadowToast.getTextOfLatestToast());
        // the key check went to the vendor's server, which refused it; no scan request followed
        assertEquals(Collections.singletonList("/verify"), server.requestPaths);
        // The SDK database returns the collected package info for the APK path as a JSON string.
        JSONObject collected = new JSONObject(SimplifiedAppDBManager.getInstance(app).getDataSource().getPkgInfoFromDB(apk.getPath()));
        // Upper-cased before comparing, so the digest matches whichever case it was stored in.
        assertEquals("399EE11C4A1D1D89F9B7E77270A8A48C", collected.getString("md5").toUpperCase());
        assertEquals("com.example.fake", collected.getString("packageName"));
        // certSha1 lists the SHA-1 bytes of CERT as upper-case hex joined by commas, the
        // fingerprint noted on CERT.
        assertEquals("CF,14,88,06,95,AD,7E,18,3F,F9,F5,B8,82,D9,51,E0,9B,37,53,EA", collected.getString("certSha1"));
    }

    @Test
    public void scanResultsShowInResultListWhereUninstallSendsDeleteRequest() throws Exception {
        // Installed so the later uninstall has a real package for the shadow PackageManager to
        // delete.
        installApp("com.example.bad", "Bad App", "bad");
        // A real file under the shadow external storage, so the delete action can be checked by
        // whether the file still exists.
        File download = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        download.getParentFile().mkdirs();
        Files.write(download.toPath(), "game".getBytes(StandardCharsets.UTF_8));
        AppInfo installed = result("com.example.bad", "Android.Trojan.FakeInst", true, "");
        installed.setAppName("Bad App");
        AppInfo clean = result("com.example.clean", "Android.Benign", true, "");
        AppInfo file = result("", "Android.Riskware.Game", false, download.getPath());

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // the scan animation has played its first pass and the scan has started; its results come
        // in while the next pass plays
        scan.animationDone = true;
        // No client is built in this test, so results reach the scan screen only through this
        // callback.
        new ScanCallback(scan).onScanFinished(Arrays.asList(installed, clean, file));
        shown(scan);
        ShadowActivity scanShadow = shadowOf(scan);
        // The move to the result screen runs as looper work, so poll pumps until the first
        // activity has been started.
        poll(() -> scanShadow.peekNextStartedActivity() != null);
        Intent next = scanShadow.getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        // Built from the intent the scan screen started, so the list gets whatever results the
        // scan passed on.
        ResultActivity list = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        // A short idle runs posted work and lets the RecyclerView lay out its rows, which
        // findViewHolderForAdapterPosition needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Three results give three rows, but the count shows two threats.
        assertEquals("2 threats found", text(list, R.id.tv_virus_count));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(3, rows.getAdapter().getItemCount());
        View appRow = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bad App", text(appRow, R.id.tv_name));
        assertEquals("Android.Trojan.FakeInst", text(appRow, R.id.tv_virus_name));
        // An installed app's row offers Uninstall; a file's row offers delete.
        assertEquals("Uninstall", text(appRow, R.id.tv_delete));
        View fileRow = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("game.apk", text(fileRow, R.id.tv_name));
        assertEquals("delete", text(fileRow, R.id.tv_delete));

        appRow.findViewById(R.id.tv_delete).performClick();
        // Started for a result, so the list can react to the outcome.
        ShadowActivity.IntentForResult uninstall = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:com.example.bad", uninstall.intent.getDataString());
        assertEquals(101, uninstall.requestCode);
        // a new task would answer the request at once with a cancel
        assertEquals(0, uninstall.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // the user cancels: the app is still there, so is its row
        shadowOf(list).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
        assertEquals("2 threats found", text(list, R.id.tv_virus_count));
        appRow.findViewById(R.id.tv_delete).performClick();
        uninstall = shadowOf(list).getNextStartedActivityForResult();
        // Removed from the shadow PackageManager before RESULT_OK arrives, so the package is
        // really gone when the list handles the result.
        shadowOf(app.getPackageManager()).deletePackage("com.example.bad");
        shadowOf(list).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertEquals("1 threats found", text(list, R.id.tv_virus_count));

        // With the app row gone, the file row moves to position 0; idling lets the list lay out
        // again before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // The file row's delete takes effect at once: the file is gone right after the click.
        assertFalse(download.exists());
        assertEquals("0 threats found", text(list, R.id.tv_virus_count));
        // With no threats left, the safe notice is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_safe).getVisibility());
    }

    @Test
    public void progressShowsWholePercentOnlyWhenItChanges() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanCallback callback = new ScanCallback(scan);
        AppInfo first = result("com.example.one", "Android.Benign", true, "");
        first.setAppName("One");
        // 3 of 7 is 42.857 percent, shown truncated as 42%.
        callback.onScanProgress(3, 7, first);
        assertEquals("42%", text(scan, R.id.tv_percent));
        assertEquals("One", text(scan, R.id.tv_scan_app));
        // same whole percent: nothing posted; no total: ignored
        callback.onScanProgress(3, 7, result("com.example.two", "Android.Benign", true, ""));
        // A total of 0 is skipped rather than divided by.
        callback.onScanProgress(1, 0, result("com.example.three", "Android.Benign", true, ""));
        assertEquals("One", text(scan, R.id.tv_scan_app));
        // 7 of 7 gives 100%; this result has no app name, so its package name is shown.
        callback.onScanProgress(7, 7, result("com.example.four", "Android.Benign", true, ""));
        assertEquals("100%", text(scan, R.id.tv_percent));
        assertEquals("com.example.four", text(scan, R.id.tv_scan_app));
    }

    private static AppInfo result(String packageName, String virusName, boolean installed, String apkPath) {
        // The second constructor argument is one fixed string shared by every result; results
        // differ only in the fields set below.
        AppInfo info = new AppInfo(packageName, "0123456789ABCDEF0123456789ABCDEF");
        info.setVirusName(virusName);
        info.setInstalled(installed);
        info.setApkPath(apkPath);
        return info;
    }

    // An app installed for the run: its APK (holding content) in a folder of its own, its signing
    // certificate and a launcher activity.
    private File installApp(String packageName, String label, String content) throws Exception {
        // Each package gets its own folder under the cache dir, so several apps can be installed
        // in one run.
        File apk = new File(app.getCacheDir(), "app/" + packageName + "/base.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), content.getBytes(StandardCharsets.UTF_8));
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        applicationInfo.nonLocalizedLabel = label;
        applicationInfo.sourceDir = applicationInfo.publicSourceDir = apk.getPath();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = applicationInfo;
        // CERT is decoded to the certificate bytes, so the package carries a real signing
        // certificate.
        packageInfo.signatures = new Signature[]{new Signature(Base64.decode(CERT, Base64.DEFAULT))};
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        // The launcher activity and its MAIN/LAUNCHER filter make the package appear in
        // launcher-intent queries.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        return apk;
    }

    // Android's window manager shows a resumed activity's window (ViewRootImpl.handleAppVisibility);
    // Robolectric leaves it hidden, and a hidden window plays no Lottie animation.
    // Frames then come as the looper's clock advances, not all at once.
    private static <T extends Activity> T shown(T activity) {
        ShadowChoreographer.setPaused(true);
        // handleAppVisibility is not public, so it is called by reflection on the decor view's
        // ViewRootImpl.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "handleAppVisibility", ClassParameter.from(boolean.class, true));
        // 20 ms of looper time lets the first frames and posted work run before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Both text helpers cast the found view to TextView; a missing id throws
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // Runs the main looper (animations, posted work) while the scan thread works, up to 60 s.
    private static void poll(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time for the scan thread and advances the looper 100 ms,
        // so 600 rounds give at most 6 s real and 60 s looper time.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }
}
