/*
 * Robolectric test of the hot start: startApp drives a first run through SplashActivity's
 * agreement to the main screen and the splash interstitial, then the test sends the main screen to
 * the background and back and checks that the application starts a splash marked is_hot, which
 * opens only the app-open ad. The ActivityTracker and AdCacheManager flags are static and shared
 * with other tests, so reset clears them before each run.
 */
package ads.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import activity.SplashActivity;
import app.AppRunner;
import app.activity.PermissionRequester;

import com.google.android.gms.ads.AdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J1 hot start: a return from the background opens the splash with is_hot, which shows the app-open ad. */
@RunWith(AppRunner.class)
public class HotStartTest {
    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // activityCount is zeroed because it carries over from activities of earlier tests.
        ActivityTracker.activityCount = 0;
        // Switched off here; AdSlotsTest turns it on.
        ActivityTracker.suppressHotStart = false;
        ActivityTracker.startedFromAd = false;
        ActivityTracker.adActivityOpen = false;
        AdCacheManager.popCaching = false;
    }

    /** The first run: agreement, then the splash's interstitial (shown, then closed); returns the main screen. */
    ActivityController<PermissionRequester> startApp() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().binding.d.performClick();
        // Up to 50 rounds, each sleeping 100 ms of real time and advancing the looper 1 s, until
        // the splash starts its first activity.
        for (int i = 0; i < 50 && shadowOf(splash.get()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The splash starts the main screen first and the ad second, and the intents are read in
        // that order.
        Intent main = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PermissionRequester.class.getName(), main.getComponent().getClassName());
        Intent ad = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        ActivityController<AdActivity> adScreen = Robolectric.buildActivity(AdActivity.class, ad).setup();
        // The ad screen finishes during its own setup, so the shown-then-closed step needs no
        // click.
        assertTrue(adScreen.get().isFinishing());
        adScreen.pause().stop().destroy();
        // Built from the splash's intent before the splash is destroyed, so one of the app's
        // activities is started at every point.
        ActivityController<PermissionRequester> controller = Robolectric.buildActivity(PermissionRequester.class, main).setup();
        splash.pause().stop().destroy();
        return controller;
    }

    @Test
    public void returnFromBackgroundShowsAppOpenAdAndReturns() throws InterruptedException {
        ActivityController<PermissionRequester> main = startApp();
        // Stopping the only started activity and restarting it is the return from the background.
        main.pause().stop();
        main.restart().resume();
        // The hot splash is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent hot = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra("is_hot", false));
        ActivityController<SplashActivity> hotSplash = Robolectric.buildActivity(SplashActivity.class, hot).setup();
        // Read right after setup with no looper advance: the hot splash starts the ad at once.
        Intent ad = shadowOf(hotSplash.get()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(hotSplash.get().isFinishing());
        // Only the ad is started; no second main screen is opened.
        assertNull(shadowOf(hotSplash.get()).getNextStartedActivity());
    }
}
