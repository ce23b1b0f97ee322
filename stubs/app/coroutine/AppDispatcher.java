package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/** A kotlinx CoroutineScope (like GlobalScope, on Dispatchers.IO) under the name the code calls. */
public final class AppDispatcher implements CoroutineScope {
    public static final AppDispatcher DISPATCHER = new AppDispatcher();

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getIO();
    }
}
