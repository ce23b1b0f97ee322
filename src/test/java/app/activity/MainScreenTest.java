/*
 * Checks PermissionRequester as the main screen. It has three pages and three tab-bar children,
 * kept in step whether the bar is tapped or the pager moved. What back does depends on which scans
 * are marked done. Those marks are static fields of ScanResultActivity, so reset clears them
 * before each test.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.AppRunner;

import cleaner.photo.battery.filemanager.easy.R;

import d.ScanActivity;

import dialogs.BottomExitDialog;
import dialogs.ExitTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J2: the main screen's three tabs, switched by swipe and by the bar; back offers the exit dialogs. */
@RunWith(AppRunner.class)
public class MainScreenTest {
    @Before
    public void reset() {
        // Both settings are statics, so they are set afresh before every test.
        ads.cache.ActivityTracker.suppressHotStart = true;
        setScansDone(false);
    }

    /**
     * Sets every mark except deviceViewed, which it leaves as it is.
     */
    static void setScansDone(boolean done) {
        ScanResultActivity.cleanScanned = done;
        ScanResultActivity.processScanned = done;
        ScanResultActivity.batteryViewed = done;
        ScanResultActivity.screenshotScanned = done;
        ScanResultActivity.emptyFolderScanned = done;
        ScanResultActivity.largeFilesScanned = done;
    }

    @Test
    public void tabsSwitchByBarAndSwipeAndBackOffersNextScanThenExitSheet() {
        PermissionRequester main = Robolectric.buildActivity(PermissionRequester.class).setup().get();
        assertEquals(3, main.binding.pager.getAdapter().getCount());
        assertEquals(3, main.binding.tabBar.getChildCount());
        assertTrue(main.binding.tabBar.getChildAt(0).isSelected());

        main.binding.tabBar.getChildAt(2).performClick();
        // Idling runs the main-thread work queued by the click before the page and selection are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.binding.pager.getCurrentItem());
        assertTrue(main.binding.tabBar.getChildAt(2).isSelected());
        // Moving the pager itself must also move the bar's selection from tab 2 to tab 1.
        main.binding.pager.setCurrentItem(1, true);
        ShadowLooper.idleMainLooper();
        assertTrue(main.binding.tabBar.getChildAt(1).isSelected());
        assertFalse(main.binding.tabBar.getChildAt(2).isSelected());

        // The first scan not yet done is offered: here the junk clean is done, so the process boost.
        ScanResultActivity.cleanScanned = true;
        main.onBackPressed();
        ExitTipsDialog tips = (ExitTipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("Running apps are slowing your phone down. Boost it before you leave?",
                ((TextView) tips.findViewById(R.id.tv_exit_desc)).getText().toString());
        tips.findViewById(R.id.fl_go).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Type 1 is the scan the dialog offered. Going to it closes the dialog and leaves the main
        // screen open.
        assertEquals(1, scan.getIntExtra("keyecp_scan_type", -1));
        assertFalse(tips.isShowing());
        assertFalse(main.isFinishing());

        // With every mark set, no scan is left to offer, so back shows the bottom exit sheet,
        // whose finish button closes the main screen.
        setScansDone(true);
        main.onBackPressed();
        BottomExitDialog sheet = (BottomExitDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_finish_page).performClick();
        assertTrue(main.isFinishing());
    }
}
