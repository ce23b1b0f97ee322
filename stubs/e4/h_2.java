package e4;

import android.os.Handler;
import android.os.Looper;

/** profileinstaller's Handler.createAsync helper: a gives an async handler on the looper. */
public final class h_2 {
    private h_2() {
    }

    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
