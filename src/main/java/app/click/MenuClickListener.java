/*
 * Click listener for the settings screen, where kind selects the action. Kind 0 goes back, 1 opens
 * an email composer, 2 shares a store link through a chooser, 3 opens the app's store listing, and
 * any other kind opens the privacy policy page through UrlLauncher. The branches handle a missing
 * target app in different ways: the email branch checks that the intent resolves first, the share
 * branch catches ActivityNotFoundException, and the rating branch falls back to a web URL.
 */
package app.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.activity.SettingsActivity;


import kotlin.jvm.internal.Intrinsics;
import web.UrlLauncher;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public MenuClickListener(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // SENDTO with a bare mailto URI limits the handlers to email apps. The recipient
                // goes in the EMAIL extra as a one-element array.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                // resolveActivity returns null when no app handles the intent, and starting it
                // would then throw, so a toast is shown instead.
                if (intent.resolveActivity(settingsActivity.getPackageManager()) != null) {
                    settingsActivity.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(settingsActivity.getApplicationContext(), "Not Found Mail App!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text ends with this app's own package name, so the link points to its
                // store listing.
                shareIntent.putExtra("android.intent.extra.TEXT", "Easy Clean Pro：https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName());
                // The chooser is titled with the settings activity's current title.
                Intent createChooser = Intent.createChooser(shareIntent, settingsActivity.getTitle());
                try {
                    settingsActivity.startActivity(createChooser);
                    return;
                } catch (ActivityNotFoundException notFound) {
                    Toast.makeText(settingsActivity.getApplicationContext(), "Not Found App!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                String packageName = settingsActivity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                // Open the Play Store app, or the store web page when it is missing.
                try {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=".concat(packageName)));
                    // Setting the package limits the intent to the store app. When that app is
                    // missing, this makes startActivity throw ActivityNotFoundException rather
                    // than offer other handlers.
                    marketIntent.setPackage("com.android.vending");
                    // NEW_TASK is added on both the store intent and the browser fallback.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsActivity.startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException notFound) {
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsActivity.startActivity(browserIntent);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                UrlLauncher.openUrl(settingsActivity, "Privacy Policy", "https://app.example/privacy");
                return;
        }
    }
}
