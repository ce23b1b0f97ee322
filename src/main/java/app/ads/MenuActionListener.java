/*
 * Runs one of four menu entries, chosen by the action code fixed at construction. Code 0 composes
 * an email to the support address, code 1 shares a store link through a chooser, code 2 opens this
 * app's store page, and any other code opens the privacy policy through UrlLauncher. Each branch
 * first checks that the owning fragment is non-null, then launches through requireActivity or the
 * fragment, and returns straight after.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.core.CleanerApp;

import app.activity.WebActivity;


import kotlin.jvm.internal.Intrinsics;
import web.UrlLauncher;

public final class MenuActionListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 each select their own branch; every other value, negatives included, opens the
     * privacy policy.
     */
    public final int action;
    public final MeFragment owner;

    public MenuActionListener(MeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MeFragment meFragment = this.owner;
        switch (this.action) {
            case 0:
                // checkNotNullParameter throws if owner was stored as null, before any intent is
                // built.
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                Intent intent = new Intent("android.intent.action.SENDTO");
                // SENDTO with a bare mailto: URI limits matches to apps that handle email. The
                // recipient goes into EXTRA_EMAIL as a one-element array.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                // resolveActivity is checked first, so when no email app is installed a short
                // toast is shown instead of starting an activity.
                if (intent.resolveActivity(meFragment.requireActivity().getPackageManager()) != null) {
                    meFragment.startActivity(intent);
                    return;
                }
                Context context = CleanerApp.appContext;
                Intrinsics.checkNotNull(context);
                Toast.makeText(context, "Not Found Mail App!", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.setType("text/plain");
                Context context2 = CleanerApp.appContext;
                Intrinsics.checkNotNull(context2);
                // The share text ends with a store link built from this app's own package name, so
                // it follows whatever package id is installed.
                intent2.putExtra("android.intent.extra.TEXT", "Easy Clean Pro：https://play.google.com/store/apps/details?id=" + context2.getPackageName());
                Intent createChooser = Intent.createChooser(intent2, meFragment.requireActivity().getTitle());
                // Only the chooser launch is wrapped; an ActivityNotFoundException here shows a
                // toast instead of propagating.
                try {
                    meFragment.startActivity(createChooser);
                    return;
                } catch (ActivityNotFoundException e) {
                    Context context4 = CleanerApp.appContext;
                    Intrinsics.checkNotNull(context4);
                    Toast.makeText(context4, "Not Found App!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                Context hostContext = meFragment.requireActivity();
                Context context5 = CleanerApp.appContext;
                Intrinsics.checkNotNull(context5);
                String packageName = context5.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                try {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse("market://details?id=".concat(packageName)));
                    // Pinning the intent to the Play Store package makes the market URI fail with
                    // ActivityNotFoundException when that app is absent, which sends control to
                    // the web URL in the catch block.
                    intent3.setPackage("com.android.vending");
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    hostContext.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException e2) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This fallback launch sits outside any try, so an ActivityNotFoundException
                    // from it propagates to the caller.
                    hostContext.startActivity(intent4);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                // openUrl receives the host activity, a page title and the policy URL.
                UrlLauncher.openUrl(meFragment.requireActivity(), "Privacy Policy", "https://policy.example/app");
                return;
        }
    }
}
