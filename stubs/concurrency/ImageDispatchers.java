package concurrency;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** A kotlinx CoroutineScope on Dispatchers.IO under the name the code calls. */
public final class ImageDispatchers {
    public static final CoroutineScope io = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    private ImageDispatchers() {
    }
}
