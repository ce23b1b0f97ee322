/*
 * Follows a storage tool from the main screen while all-files access is denied. A first tap shows
 * the permission dialog, and deny starts nothing. A second tap with allow starts a guide screen
 * and then the system's all-files access settings. After the guide is dismissed and access is
 * granted through AppOps, restarting the main screen starts the scan activity for the tool. The
 * static ActivityTracker flags are set up front so the hot-start (app-open ad) path is live, and
 * the test proves it stays quiet after the settings round trip.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;

import ads.cache.ActivityTracker;

import app.AppRunner;
import app.activity.PermissionRequester;

import cleaner.photo.battery.filemanager.easy.R;

import d.ScanActivity;

import dialogs.BottomExitDialog;
import dialogs.PermissionDialog;

import grant.PermissionGrantedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J8: a storage tool without all-files access asks for it, and opens once access is granted. */
@RunWith(AppRunner.class)
public class StoragePermissionTest {
    @Test
    public void toolWithoutAccessShowsDialogThenSettingsAndOpensAfterGrantWithoutHotStart() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory with the shadow environment, so storage paths
        // resolve.
        ShadowEnvironment.addExternalDir("storage");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        // MODE_ERRORED on MANAGE_EXTERNAL_STORAGE makes the app see all-files access as not
        // granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityTracker.activityCount = 1; // the splash that opened the main screen
        // These are static fields, so they are set explicitly rather than left to whatever an
        // earlier test stored; with them false, the hot-start check is active.
        ActivityTracker.suppressHotStart = false;
        ActivityTracker.startedFromAd = false;
        ActivityTracker.adActivityOpen = false;
        ActivityController<PermissionRequester> main = Robolectric.buildActivity(PermissionRequester.class).setup();
        ActivityTracker.activityCount--; // the splash finished

        // The tool entry ll_screen_shot sits on pager page 1, so that page is selected before the
        // click.
        main.get().binding.pager.setCurrentItem(1);
        main.get().findViewById(R.id.ll_screen_shot).performClick();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        // The dialog carries type 2, and no activity starts until a button in it is chosen.
        assertEquals(2, dialog.type);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // Deny only closes the dialog; nothing is queued.
        dialog.findViewById(R.id.fl_deny).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        main.get().findViewById(R.id.ll_screen_shot).performClick();
        // Allow starts two activities in order, guide first and settings second;
        // getNextStartedActivity consumes them in that order.
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_allow).performClick();
        Intent guide = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PermissionGrantedActivity.class.getName(), guide.getComponent().getClassName());
        Intent settings = shadowOf(main.get()).getNextStartedActivity();
        // Action and data URI are compared as one string, so both must match together.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION package:" + app.getPackageName(),
                settings.getAction() + " " + settings.getDataString());

        // The see-through guide over the settings page; the user grants access there and comes back.
        main.pause().stop();
        // The guide is built from the exact intent the main screen started, so its extras carry
        // over.
        ActivityController<PermissionGrantedActivity> guideScreen = Robolectric.buildActivity(PermissionGrantedActivity.class, guide).setup();
        BottomExitDialog guideDialog = (BottomExitDialog) ShadowDialog.getLatestDialog();
        // The guide shows a BottomExitDialog of type 1.
        assertEquals(1, guideDialog.type);
        // A tap anywhere on root_container finishes the guide activity.
        guideDialog.findViewById(R.id.root_container).performClick();
        assertTrue(guideScreen.get().isFinishing());
        guideScreen.pause().stop().destroy();
        // Access is granted before the restart, so the check run on resume already sees
        // MODE_ALLOWED.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // restart then resume is what the main screen gets on returning from settings; that is
        // when it starts the pending tool.
        main.restart().resume();

        Intent tool = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), tool.getComponent().getClassName());
        // The tool is started as ScanActivity with scan type 4.
        assertEquals(4, tool.getIntExtra("keyecp_scan_type", -1));
        // This reads the application-level queue, not the activity's, so a splash or ad started
        // from anywhere would show up here.
        assertNull("no app-open ad after the settings round trip", shadowOf(app).getNextStartedActivity());
    }
}
