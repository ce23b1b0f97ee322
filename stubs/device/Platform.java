package device;

import android.os.Build;

/** media3 Util.SDK_INT as the copied receiver code reads it. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
