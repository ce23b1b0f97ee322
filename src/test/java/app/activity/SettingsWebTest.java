/*
 * Drives the settings screen end to end. It registers an activity that answers mailto sends,
 * builds SettingsActivity, taps each row and reads back the intent that row started. It then feeds
 * the policy row's intent into a WebActivity and checks that page's title, loaded URL and back
 * button. Started intents come off the shadow's queue in tap order, so each getNextStartedActivity
 * call must directly follow its own click.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.TextView;

import ads.cache.ActivityTracker;

import app.AppRunner;

import cleaner.photo.battery.filemanager.easy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J6 the settings rows and J7 the web page they open. */
@RunWith(AppRunner.class)
public class SettingsWebTest {
    @Test
    public void settingsRowsStartMailShareStoreAndPolicyPageWhichShowsItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityTracker.suppressHotStart = true;
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // The package manager starts with no activity for SENDTO with a mailto scheme. These two
        // calls add one, so the feedback intent has something to resolve to.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.rl_feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion checks both. The data
        // is the bare "mailto:", with no recipient.
        assertEquals(Intent.ACTION_SENDTO + " mailto:", mail.getAction() + " " + mail.getDataString());
        settings.findViewById(R.id.rl_share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // Share starts a chooser, not the send itself. The ACTION_SEND intent rides inside the
        // chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND, chooser.getAction() + " " + share.getAction());
        settings.findViewById(R.id.rl_likeus).performClick();
        // The store link is built from the running app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rl_policy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();

        // Robolectric does not launch started intents on its own. Building WebActivity from the
        // captured intent is what opens the page, and its key_url extra must be the URL the
        // WebView last loaded.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, policy).setup().get();
        assertEquals("Privacy Policy", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(policy.getStringExtra("key_url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back finishes only the screen it belongs to: the web page first, then settings.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
