/*
 * Robolectric tests of the AdCacheManager caches and ActivityTracker flags, driven through the
 * main screen (PermissionRequester): native ads cached and handed to slots, a pop ad shown or held
 * back by showPopAd, and the analytics events of a short walk. Each test starts from a freshly
 * built main screen and empty caches with both loading flags off. setScansDone and exitSheet mark
 * all scans done so that a back press on the main screen opens the exit sheet with its ad slot.
 */
package ads.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.AppRunner;
import app.activity.PermissionRequester;
import app.activity.ScanResultActivity;
import app.ads.MeFragment;

import cleaner.photo.battery.filemanager.easy.R;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J31: interstitials, native slots with their switch, and the analytics events of a walk. */
@RunWith(AppRunner.class)
public class AdSlotsTest {
    ActivityController<PermissionRequester> controller;
    PermissionRequester main;

    @Before
    public void startMainScreenWithEmptyCaches() {
        ShadowEnvironment.addExternalDir("storage");
        // The tracker and cache fields are static and outlive a test, so they are reset here.
        ActivityTracker.suppressHotStart = true;
        ActivityTracker.adActivityOpen = false;
        setScansDone(false);
        controller = Robolectric.buildActivity(PermissionRequester.class).setup();
        main = controller.get();
        // Cleared after the screen is set up, so anything it cached while starting is thrown away
        // and each test counts from zero.
        AdCacheManager.nativeCache.clear();
        AdCacheManager.popCache.clear();
        AdCacheManager.nativeCaching = false;
        AdCacheManager.popCaching = false;
    }

    static void setScansDone(boolean done) {
        ScanResultActivity.cleanScanned = ScanResultActivity.processScanned = ScanResultActivity.batteryViewed = done;
        ScanResultActivity.screenshotScanned = ScanResultActivity.emptyFolderScanned = ScanResultActivity.largeFilesScanned = done;
    }

    Dialog exitSheet() {
        setScansDone(true);
        main.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void closedSlotStaysHiddenOpenSlotShowsCachedAdAndFreshLoadFillsCacheForLater() {
        AdCacheManager.cacheNative(main);
        // The cache holds the ad as soon as cacheNative returns, with no looper advance needed.
        assertEquals(1, AdCacheManager.nativeCache.size());
        // The Me tab's slot: its switch is closed, so the cached ad is left for another slot.
        main.binding.pager.setCurrentItem(2);
        // Resuming after the page switch lets the Me tab run its resume handling with its slot.
        controller.pause().resume();
        MeFragment me = (MeFragment) main.viewModel.getTabs().get(2);
        assertEquals(View.GONE, ((View) me.binding.adView).getVisibility());
        assertEquals(1, AdCacheManager.nativeCache.size());

        // The exit sheet's slot is open: it takes the cached placeholder ad, and a new one is cached.
        Dialog sheet = exitSheet();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rl_bottom_ad).getVisibility());
        assertEquals("Test Ad", ((TextView) sheet.findViewById(R.id.bottom_ad).findViewById(R.id.tv_ad_headline)).getText().toString());
        assertEquals(1, AdCacheManager.nativeCache.size());
        sheet.dismiss();

        // An ad cached over an hour ago is dropped; the fresh load only fills the cache, for the next slot.
        ((CachedAd) AdCacheManager.nativeCache.get(0)).timestamp = System.currentTimeMillis() - 3600001L;
        sheet = exitSheet();
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_bottom_ad).getVisibility());
        assertEquals(1, AdCacheManager.nativeCache.size());
        sheet.dismiss();
        // The next sheet finds that fresh ad and shows its slot.
        assertEquals(View.VISIBLE, exitSheet().findViewById(R.id.rl_bottom_ad).getVisibility());
    }

    @Test
    public void screenInterstitialShowsCachedAdOnlyWithOpenSwitchAndTrackerClosesAdScreen() {
        AdCacheManager.cachePop(main);
        assertEquals(1, AdCacheManager.popCache.size());
        // With the last argument true, nothing starts and the cached ad stays.
        AdCacheManager.showPopAd(main, null, false, true);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, AdCacheManager.popCache.size());

        // With it false, the cached ad is taken out and AdActivity is started.
        AdCacheManager.showPopAd(main, null, false, false);
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(0, AdCacheManager.popCache.size());
        assertTrue(ActivityTracker.adActivityOpen);
        // AdActivity finishes itself during setup here, and adActivityOpen is cleared as it
        // closes.
        assertTrue(Robolectric.buildActivity(AdActivity.class, ad).setup().get().isFinishing());
        assertEquals(false, ActivityTracker.adActivityOpen);
    }

    @Test
    public void walkThroughMainScreenLogsItsEvents() {
        // loggedEvents is static, so it is cleared to keep only this walk's events.
        FirebaseAnalytics.loggedEvents.clear();
        // The clean opens its scan (storage access is granted) and counts as done for the exit tips.
        main.findViewById(R.id.fl_clean).performClick();
        main.binding.pager.setCurrentItem(1);
        main.findViewById(R.id.ll_speed_test).performClick();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        List<String> events = new ArrayList<>();
        // Iterated over a copy of the static list; an event with no params prints only its name,
        // otherwise its name and its occci value.
        for (FirebaseAnalytics.LoggedEvent event : new ArrayList<>(FirebaseAnalytics.loggedEvents)) {
            events.add(event.name + (event.params == null ? "" : " " + event.params.getString("occci")));
        }
        // Five actions produce four events, in the order they were logged.
        assertEquals("[ONE6C, ONE94C, ONE63C pecprocess, ONE65C]", events.toString());
    }
}
