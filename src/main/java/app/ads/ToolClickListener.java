/*
 * Debounces taps on one Tools tile, logs a fixed event id and asks ToolsFragment to open a tool
 * number. All nine branches run the same steps in the same order: take the time, drop the tap if
 * the tile was tapped 700 ms ago or less, record this tap's time, write a debug log line, send the
 * event through EventLogger with the application context, then call openTool. The branches differ
 * only in the event id and the tool number.
 */
package app.ads;

import analytics.EventLogger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.core.CleanerApp;

import app.events.ClickFilter;

/**
 * Click handler for one tool entry in ToolsFragment. index picks the analytics event id and the
 * number passed to openTool: 0 is ONE89C/7, 1 is ONE88C/4, 2 is ONE90C/8, 3 is ONE91C/16, 4 is
 * ONE92C/11, 5 is ONE93C/14, 6 is ONE94C/17 and 7 is ONE95C/9. Any other index gives ONE96C/15.
 */
public final class ToolClickListener implements View.OnClickListener {

    /**
     * Receives the openTool call and is held for the listener's whole life.
     */
    public final ToolsFragment fragment;
    /**
     * Fixed at construction, so a given listener always takes the same branch.
     */
    public final int index;
    /**
     * The tile whose last tap time is read and written; the view passed to onClick is not used.
     */
    public final View view;

    public ToolClickListener(LinearLayout view, ToolsFragment fragment, int index) {
        this.index = index;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // One time value per tap, shared by the filter and the record.
        long system;
        View view = this.view;
        ToolsFragment fragment = this.fragment;

        switch (this.index) {
            case 0:
                // One timestamp serves both the filter and f_2.setLastClickTime. The limit is inclusive: if the
                // last click was at 1000 ms, a click at 1700 ms is dropped and one at 1701 ms
                // passes. Checkable views are never dropped.
                system = System.currentTimeMillis();
                // Ignore repeated clicks within 700 ms
                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                // The id is a non-empty literal, so this check always passes and every accepted
                // click is logged.
                if (!TextUtils.isEmpty("ONE89C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE89C"));
                    Context appContext = CleanerApp.appContext;
                    // The same context is passed twice, so a null appContext skips the event.
                    EventLogger.logEvent(appContext, appContext, null, "ONE89C");
                }
                // The event call has already run by now, even if opening the tool fails.
                fragment.openTool(7);
                break;
            case 1:
                system = System.currentTimeMillis();

                // Example: a tap 500 ms after the last accepted one on this tile returns here,
                // with no log and no tool opened.
                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                // Recorded before the event and openTool, so the next 700 ms window counts from
                // this accepted tap even if a later step throws.
                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE88C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE88C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE88C");
                }
                fragment.openTool(4);
                break;
            case 2:
                system = System.currentTimeMillis();

                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE90C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE90C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE90C");
                }
                fragment.openTool(8);
                break;
            case 3:
                system = System.currentTimeMillis();

                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE91C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE91C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE91C");
                }
                // Tool 16 is the Tools tile that ScanActivity describes as its entry, after the
                // virus agreement.
                fragment.openTool(16);
                break;
            case 4:
                system = System.currentTimeMillis();

                // A Checkable tile passes this filter however fast it is tapped, so every toggle
                // is logged.
                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE92C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE92C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE92C");
                }
                fragment.openTool(11);
                break;
            case 5:
                system = System.currentTimeMillis();

                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE93C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE93C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE93C");
                }
                fragment.openTool(14);
                break;
            case 6:
                system = System.currentTimeMillis();

                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE94C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE94C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE94C");
                }
                fragment.openTool(17);
                break;
            case 7:
                system = System.currentTimeMillis();

                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE95C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE95C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE95C");
                }
                fragment.openTool(9);
                break;
            // Every index outside 0 to 7 lands here, not only 8.
            default:
                system = System.currentTimeMillis();

                if (ClickFilter.elapsedSinceLastClick(view, system) <= 700L && !(view instanceof Checkable))
                    return;

                com.bumptech.glide.f_2.setLastClickTime(view, system);
                if (!TextUtils.isEmpty("ONE96C")) {
                    Log.d("LogEvent", "actId: ".concat("ONE96C"));
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE96C");
                }
                // The fallback also opens a tool, 15, so an unexpected index still acts instead of
                // doing nothing.
                fragment.openTool(15);
                break;
        }
    }
}
