package app.dispatch;

import app.scheduling.BackgroundDispatcher;

/** kotlinx Dispatchers under the name the code calls. */
public final class DispatcherPool {
    public static final BackgroundDispatcher background = new BackgroundDispatcher();

    private DispatcherPool() {
    }
}
