package d2;

import android.os.Build;

/** media3 Util as the copied code reads it: a is SDK_INT. */
public final class z_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private z_2() {
    }
}
