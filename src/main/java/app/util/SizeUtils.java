/*
 * Converts between dp and pixels using the display density. Each result is rounded by adding 0.5
 * before the int cast.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp and the dp-to-pixel scaling the list rows use for their measures.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * Pixels for dp at the screen density, rounded.
     */
    public static int scale(Context context, int dp) {
        // For example, 16 dp at density 2.75 gives 44.0 + 0.5, which truncates to 44. Adding 0.5
        // rounds correctly only for values that are not negative.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in dp.
     */
    public static int screenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 2.75 gives about 392.7 + 0.5, so 393 dp. The value
        // follows the orientation current at the time of the call.
        return (int) (metrics.widthPixels / metrics.density + 0.5f);
    }

    /**
     * Screen height in dp.
     */
    public static int screenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density + 0.5f);
    }
}
