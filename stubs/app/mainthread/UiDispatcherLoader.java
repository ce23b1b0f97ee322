package app.mainthread;

import app.dispatch.UiDispatcher;

/** kotlinx MainDispatcherLoader under the name the code calls. */
public final class UiDispatcherLoader {
    public static final UiDispatcher dispatcher = new UiDispatcher();

    private UiDispatcherLoader() {
    }
}
