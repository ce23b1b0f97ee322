/*
 * Handles taps on the clean home screen's entries. Each listener is built with one view, the
 * owning fragment and an action code, and onClick switches on that code. Every branch first drops
 * repeat taps through ClickFilter.elapsedSinceLastClick, then records the accepted click time with
 * f_2.setLastClickTime, then casts the stored view to the type that branch expects, then acts.
 * Every code except 11 logs an event id through EventLogger and calls openScanPage with a page
 * index, while code 11 starts SettingsActivity instead.
 */
package app.ads;

import app.events.ClickFilter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.CleanerApp;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.f_2;

import app.activity.SettingsActivity;

import analytics.EventLogger;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 14 each have their own case, and any other value,
     * negatives included, runs the default branch, which acts like 14 but casts to
     * LottieAnimationView.
     */
    public final int action;
    /**
     * This is the view that onClick filters, stamps and casts. The view passed into onClick is
     * ignored, so if this listener is attached to a different view, the throttle time and the cast
     * still apply to this one.
     */
    public final View view;
    /**
     * The fragment whose openScanPage or startActivity each branch calls; onClick reads it once
     * into a local before switching.
     */
    public final CleanHomeFragment owner;

    /**
     * Stores the three values as given and checks nothing, so a code that does not match the
     * view's type surfaces only when onClick casts.
     */
    public ActionClickListener(View view, CleanHomeFragment owner, int action) {
        this.action = action;
        this.view = view;
        this.owner = owner;
    }

    /**
     * Every branch returns right after its work, so no case falls through to the next. For
     * example, action 3 with an accepted tap logs ONE16C and opens page 13, while action 4 logs
     * ONE17C and opens page 10, so codes and page indices do not run in the same order.
     */
    @Override
    public final void onClick(View view) {
        CleanHomeFragment cleanHomeFragment = this.owner;
        View view2 = this.view;
        switch (this.action) {
            case 0:
                // The clock is read once, so the same millisecond value feeds both the filter
                // check and the stored click time.
                long currentTimeMillis = System.currentTimeMillis();
                // Repeat taps are dropped when elapsedSinceLastClick returns 700 or less, so 700 is
                // ignored and 701 goes through. Checkable views are never dropped, so each toggle
                // is handled.
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis) <= 700 && !(view2 instanceof Checkable)) {
                    // A dropped tap leaves here before stamping, logging or navigation, so nothing
                    // else in the branch runs.
                    return;
                }
                // f_2.setLastClickTime is called with the click time only for clicks that pass the filter.
                // Dropped taps leave the stored state as it was.
                f_2.setLastClickTime(view2, currentTimeMillis);
                // Each branch casts to the view type it expects. A mismatched code and view throws
                // ClassCastException after f_2.setLastClickTime has already run.
                LinearLayout linearLayout = (LinearLayout) view2;
                // The literal passed to isEmpty is never empty, so the log line and the
                // EventLogger call run for every accepted tap in this branch.
                if (!TextUtils.isEmpty("ONE13C")) {
                    // The debug line uses the tag LogEvent and a message such as actId: ONE13C.
                    Log.d("LogEvent", "actId: ".concat("ONE13C"));
                    Context context = CleanerApp.appContext;
                    // Passes the application context from CleanerApp.appContext in both context
                    // slots, with null as the third argument; the fragment's own context is not
                    // used.
                    EventLogger.logEvent(context, context, null, "ONE13C");
                }
                // Action 0 opens scan page 7. The full mapping from code to page is 0 to 7, 1 to
                // 8, 2 to 9, 3 to 13, 4 to 10, 5 to 11, 6 to 12, 7 to 1, 8 to 4, 9 to 2, 10 to 3,
                // 12 to 5, 13 to 6, and 14 and default to 0.
                cleanHomeFragment.openScanPage(7);
                return;
            // Cases 1 to 10, 12 and 13 repeat the case 0 steps; only the event id and the page
            // index change between them.
            case 1:
                long currentTimeMillis2 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis2) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis2);
                LinearLayout linearLayout2 = (LinearLayout) view2;
                // Event ids for codes 0 to 6 run from ONE13C to ONE19C in step with the code.
                // Codes 7, 8, 9, 10, 12 and 13 use ONE7C, ONE10C, ONE8C, ONE9C, ONE11C and ONE12C
                // in that order.
                if (!TextUtils.isEmpty("ONE14C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE14C"));
                    Context context2 = CleanerApp.appContext;
                    EventLogger.logEvent(context2, context2, null, "ONE14C");
                }
                cleanHomeFragment.openScanPage(8);
                return;
            case 2:
                long currentTimeMillis3 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis3) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis3);
                LinearLayout linearLayout3 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE15C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE15C"));
                    Context context3 = CleanerApp.appContext;
                    EventLogger.logEvent(context3, context3, null, "ONE15C");
                }
                cleanHomeFragment.openScanPage(9);
                return;
            case 3:
                long currentTimeMillis4 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis4) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis4);
                LinearLayout linearLayout4 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE16C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE16C"));
                    Context context4 = CleanerApp.appContext;
                    EventLogger.logEvent(context4, context4, null, "ONE16C");
                }
                cleanHomeFragment.openScanPage(13);
                return;
            case 4:
                long currentTimeMillis5 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis5) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis5);
                LinearLayout linearLayout5 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE17C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE17C"));
                    Context context5 = CleanerApp.appContext;
                    EventLogger.logEvent(context5, context5, null, "ONE17C");
                }
                cleanHomeFragment.openScanPage(10);
                return;
            case 5:
                long currentTimeMillis6 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis6) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis6);
                LinearLayout linearLayout6 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE18C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE18C"));
                    Context context6 = CleanerApp.appContext;
                    EventLogger.logEvent(context6, context6, null, "ONE18C");
                }
                cleanHomeFragment.openScanPage(11);
                return;
            case 6:
                long currentTimeMillis7 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis7) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis7);
                LinearLayout linearLayout7 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE19C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE19C"));
                    Context context7 = CleanerApp.appContext;
                    EventLogger.logEvent(context7, context7, null, "ONE19C");
                }
                cleanHomeFragment.openScanPage(12);
                return;
            case 7:
                long currentTimeMillis8 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis8) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis8);
                LinearLayout linearLayout8 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE7C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE7C"));
                    Context context8 = CleanerApp.appContext;
                    EventLogger.logEvent(context8, context8, null, "ONE7C");
                }
                cleanHomeFragment.openScanPage(1);
                return;
            // Code 8 logs ONE10C and opens page 4, and code 9 logs ONE8C and opens page 2, so
            // neither the id number nor the page follows the code order here.
            case 8:
                long currentTimeMillis9 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis9) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis9);
                LinearLayout linearLayout9 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE10C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE10C"));
                    Context context9 = CleanerApp.appContext;
                    EventLogger.logEvent(context9, context9, null, "ONE10C");
                }
                cleanHomeFragment.openScanPage(4);
                return;
            case 9:
                long currentTimeMillis10 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis10) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis10);
                LinearLayout linearLayout10 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE8C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE8C"));
                    Context context10 = CleanerApp.appContext;
                    EventLogger.logEvent(context10, context10, null, "ONE8C");
                }
                cleanHomeFragment.openScanPage(2);
                return;
            case 10:
                long currentTimeMillis11 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis11) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis11);
                LinearLayout linearLayout11 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE9C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE9C"));
                    Context context11 = CleanerApp.appContext;
                    EventLogger.logEvent(context11, context11, null, "ONE9C");
                }
                cleanHomeFragment.openScanPage(3);
                return;
            // Code 11 is the only branch that logs no event and opens no scan page; it expects an
            // ImageView and launches SettingsActivity.
            case 11:
                long currentTimeMillis12 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis12) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis12);
                ImageView imageView = (ImageView) view2;
                // requireActivity throws if the fragment is not attached when the tap arrives, so
                // a click after detach ends in an exception here.
                cleanHomeFragment.startActivity(new Intent(cleanHomeFragment.requireActivity(), SettingsActivity.class));
                return;
            case 12:
                long currentTimeMillis13 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis13) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis13);
                LinearLayout linearLayout12 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE11C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE11C"));
                    Context context12 = CleanerApp.appContext;
                    EventLogger.logEvent(context12, context12, null, "ONE11C");
                }
                cleanHomeFragment.openScanPage(5);
                return;
            case 13:
                long currentTimeMillis14 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis14) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis14);
                LinearLayout linearLayout13 = (LinearLayout) view2;
                if (!TextUtils.isEmpty("ONE12C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE12C"));
                    Context context13 = CleanerApp.appContext;
                    EventLogger.logEvent(context13, context13, null, "ONE12C");
                }
                cleanHomeFragment.openScanPage(6);
                return;
            // Code 14 is the only numbered branch that casts to FrameLayout; it shares event id
            // ONE6C and page 0 with the default branch.
            case 14:
                long currentTimeMillis15 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis15) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis15);
                FrameLayout frameLayout = (FrameLayout) view2;
                if (!TextUtils.isEmpty("ONE6C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE6C"));
                    Context context14 = CleanerApp.appContext;
                    EventLogger.logEvent(context14, context14, null, "ONE6C");
                }
                cleanHomeFragment.openScanPage(0);
                return;
            // Reached for any code outside 0 to 14, for example 15 or -1. The view must be a
            // LottieAnimationView for the cast to succeed, and the remaining steps match code 14.
            default:
                long currentTimeMillis16 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis16) <= 700 && !(view2 instanceof Checkable)) {
                    return;
                }
                f_2.setLastClickTime(view2, currentTimeMillis16);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) view2;
                if (!TextUtils.isEmpty("ONE6C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE6C"));
                    Context context15 = CleanerApp.appContext;
                    EventLogger.logEvent(context15, context15, null, "ONE6C");
                }
                cleanHomeFragment.openScanPage(0);
                return;
        }
    }
}
