package hf;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' CoroutineScope: b is its coroutineContext. */
public interface u_2 extends kotlinx.coroutines.CoroutineScope {
    CoroutineContext b();

    @Override
    default CoroutineContext getCoroutineContext() {
        return b();
    }
}
