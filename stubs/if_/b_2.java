package if_;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' CoroutineExceptionHandler as the copied handler loop calls it: B is handleException. */
public interface b_2 {
    void B(CoroutineContext context, Throwable exception);
}
