/*
 * Opens the main screen, PermissionRequester, with all-files access allowed through app ops, an
 * external storage dir and a first-use time two days back in preferences. It then taps entries on
 * its three pager tabs. tap clicks, idles the main looper and expects exactly one started intent,
 * reduced to its class name and keyecp_scan_type. The last test calls DayCounter.daysSince
 * directly, in a time zone whose local midnights are not whole UTC days apart.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

import ads.cache.ActivityTracker;

import app.AppRunner;
import app.activity.PermissionRequester;
import app.activity.SettingsActivity;
import app.activity.SpeakerCleanActivity;
import app.activity.WebActivity;
import app.promo.DayCounter;
import app.speedtest2.NetworkSpeedActivity;

import cleaner.photo.battery.filemanager.easy.R;

import d.ScanActivity;

import dialogs.PermissionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J3 Home entries, J4 Tools tiles and J5 Me rows, on the main screen as the splash opens it. */
@RunWith(AppRunner.class)
public class MainTabsTest {
    Application app;
    PermissionRequester main;

    @Before
    public void startMainScreenWithStorageAccess() {
        app = RuntimeEnvironment.getApplication();
        int uid = app.getApplicationInfo().uid;
        // Allowing the manage-external-storage op for this app's uid and package gives it
        // all-files access for the tests below.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("storage");
        ActivityTracker.suppressHotStart = true;
        // 2 × 24 × 3600 × 1000 = 172,800,000 ms; the L suffix keeps the multiplication in long.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        // commit writes synchronously, so the first-use time is stored before the activity reads
        // it.
        app.getSharedPreferences("kecpey_default_shared_name", 0).edit().putLong("key_first_use_app_time", twoDaysAgo).commit();
        main = Robolectric.buildActivity(PermissionRequester.class, new Intent(app, PermissionRequester.class)).setup().get();
    }

    /** Taps the view with id and returns what it started, (class name, scan type or -1). */
    String tap(int id) {
        main.findViewById(id).performClick();
        // Click handlers may post to the main thread; idling runs them before the started intent
        // is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(main).getNextStartedActivity();
        // A second pending intent would mean one tap started two screens.
        assertNull(shadowOf(main).getNextStartedActivity());
        // -1 marks an intent with no keyecp_scan_type extra.
        return started.getComponent().getShortClassName() + " " + started.getIntExtra("keyecp_scan_type", -1);
    }

    static String scan(int type) {
        return ScanActivity.class.getName() + " " + type;
    }

    @Test
    public void homeEntriesOpenTheirScanPages() {
        int[] entries = {R.id.fl_clean, R.id.lottie_clean, R.id.ll_home_boost, R.id.ll_home_battery, R.id.ll_home_device_info,
                R.id.ll_home_screenshot, R.id.ll_home_empty_folder, R.id.ll_home_large_file, R.id.ll_home_similar,
                R.id.ll_home_duplicate, R.id.ll_home_compress, R.id.ll_home_download, R.id.ll_home_hidden_image,
                R.id.ll_home_uninstall};
        // fl_clean and lottie_clean both open scan type 0; the other entries follow in order from
        // 1 to 12.
        int[] types = {0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(scan(types[i]), tap(entries[i]));
        }
        // A second tap within 700 ms of the last one is dropped.
        main.findViewById(R.id.ll_home_uninstall).performClick();
        // The fake clock has not moved since the loop's last tap of this same entry, so this tap
        // falls inside the 700 ms window.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(SpeakerCleanActivity.class.getName() + " -1", tap(R.id.ll_home_speaker));
        assertEquals(SettingsActivity.class.getName() + " -1", tap(R.id.iv_setting));
    }

    @Test
    public void toolsTilesOpenTheirTools() {
        // Page 1 is the tools tab; switching to it puts its tiles into the view tree.
        main.binding.pager.setCurrentItem(1);
        int[] tiles = {R.id.ll_screen_shot, R.id.ll_similar_pic, R.id.ll_duplicate_file, R.id.ll_image_compress,
                R.id.ll_hidden_img, R.id.ll_hidden_videos, R.id.ll_video_compress};
        // The tools tiles reuse some Home types (4, 7, 8, 9, 11) and add 14 and 15 for hidden and
        // compressed videos.
        int[] types = {4, 7, 8, 9, 11, 14, 15};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(scan(types[i]), tap(tiles[i]));
        }
        assertEquals(NetworkSpeedActivity.class.getName() + " -1", tap(R.id.ll_speed_test));
        // The virus scan asks for its agreement first.
        main.findViewById(R.id.ll_virus).performClick();
        // The virus tile shows a PermissionDialog of type 1 and starts nothing yet.
        assertEquals(1, ((PermissionDialog) ShadowDialog.getLatestDialog()).type);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void meRowsStartMailShareStoreAndPolicyPage() {
        main.binding.pager.setCurrentItem(2);
        // Days are counted from the first-use date (two days ago) to today, both included.
        MeFragment me = (MeFragment) main.viewModel.getTabs().get(2);
        // First use two days ago through today, counting both ends, gives 3.
        assertEquals("3", ((TextView) me.binding.tvDays).getText().toString());

        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // Same mailto handler as in the settings test, so the feedback row has an activity to
        // resolve to.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        me.binding.rlFeedback.performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        me.binding.rlShare.performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the store details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        me.binding.rlLikeus.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        // The store intent carries both the market URI and a fixed package, checked together in
        // one string.
        assertEquals("market://details?id=" + app.getPackageName() + " com.android.vending", store.getDataString() + " " + store.getPackage());
        me.binding.rlPolicy.performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        // The policy page's title travels as the key_title extra.
        assertEquals("Privacy Policy", policy.getStringExtra("key_title"));
    }

    @Test
    public void daysCountCalendarDatesAcrossAClockShift() {
        // Istanbul's clocks moved an hour forward for good in 2016: its midnights since are an hour short of whole days.
        TimeZone local = TimeZone.getDefault();
        ZoneId istanbul = ZoneId.of("Europe/Istanbul");
        // DayCounter reads the default time zone, so it is swapped here and restored in finally so
        // later tests do not inherit it.
        TimeZone.setDefault(TimeZone.getTimeZone(istanbul));
        try {
            LocalDate first = LocalDate.of(2016, 1, 15);
            // Noon keeps the start instant well clear of a midnight. The expected value is whole
            // calendar days plus one, the same inclusive count the Me tab shows.
            assertEquals(ChronoUnit.DAYS.between(first, LocalDate.now(istanbul)) + 1,
                    DayCounter.daysSince(first.atTime(12, 0).atZone(istanbul).toInstant().toEpochMilli()));
        } finally {
            TimeZone.setDefault(local);
        }
    }
}
