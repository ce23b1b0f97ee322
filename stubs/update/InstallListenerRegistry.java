package update;

import android.util.Log;

/** Play Core's install ListenerRegistry as the copied receiver code calls it. */
public class InstallListenerRegistry {
    public final PlayLogger logger = new PlayLogger();

    /**
     * Empty here; Play Core tells each registered listener.
     */
    public void notifyListeners(Object state) {
    }

    /** Play Core's logger: debug formats like String.format. */
    public static class PlayLogger {
        public void debug(String format, Object... args) {
            Log.d("PlayCore", String.format(format, args));
        }
    }
}
