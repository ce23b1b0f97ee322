package g9;

import android.content.Context;

/**
 * Stand-in for Google UMP consent SDK (not served by any registry): its per-process component
 * holder; l supplies the ConsentInformation.
 */
public final class c_2 {
    private static c_2 instance;

    public final t0_2 l = new t0_2();

    private c_2() {
    }

    public static synchronized c_2 c(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
