/*
 * Two stateless static helpers. One subtracts a view's stored last-click time from a given time,
 * and the other joins three strings into a StringBuilder.
 */
package app.events;

import android.view.View;

import com.bumptech.glide.f_2;

/**
 * Small shared helpers: the time since a view's last accepted click (stored by f_2.setLastClickTime), and string
 * building.
 */
public final class ClickFilter {
    private ClickFilter() {
    }

    /** Milliseconds from the view's last recorded click to now (now itself when none is recorded). */
    public static long elapsedSinceLastClick(View view, long now) {
        // Example: a last click stored at 5000 with now at 5300 gives 300. Callers supply now, so
        // both values must come from the same clock.
        return now - f_2.getLastClickTime(view);
    }

    /** A StringBuilder holding the three parts in order. */
    public static StringBuilder concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
