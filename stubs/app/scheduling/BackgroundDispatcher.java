package app.scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx Dispatchers.IO under the name the code calls. */
public final class BackgroundDispatcher {
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
}
