/*
 * Stateless helpers: an event logger that tolerates null contexts, a float blend and a string
 * lookup checked for null.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers shared across the app: analytics events go to Firebase Analytics.
 */
public final class EventLogger {
    private EventLogger() {
    }

    /**
     * Logs event name with params (may be null). Callers pass the application context twice; the
     * first non-null one is used.
     */
    public static void logEvent(Context context, Context fallback, Bundle params, String name) {
        // When both contexts are null, nothing is logged.
        Context target = context != null ? context : fallback;
        if (target == null) {
            return;
        }
        FirebaseAnalytics.getInstance(target).a(params, name);
    }

    /** Linear interpolation: (end - start) * fraction + base. */
    public static float lerp(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5 and base 2 give 6. base is added rather than
        // start, so the two match only when callers pass the same value.
        return (end - start) * fraction + base;
    }

    /** context.getString(resId), checked as not null under the given expression text. */
    public static String getString(Context context, int resId, String expression) {
        String value = context.getString(resId);
        // A null value throws, and the exception message names the given expression.
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
