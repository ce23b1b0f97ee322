package hf;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' UndispatchedMarker key. */
public final class o1_2 {
    public static final CoroutineContext.Key<CoroutineContext.Element> a = new CoroutineContext.Key<CoroutineContext.Element>() {
    };

    private o1_2() {
    }
}
