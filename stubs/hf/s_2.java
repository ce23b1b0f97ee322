package hf;

/** kotlinx.coroutines' CoroutineExceptionHandler.Key. */
public final class s_2 {
    /**
     * Implements no CoroutineContext.Key here, unlike kotlinx.coroutines, so it cannot be passed
     * to CoroutineContext.get.
     */
    public static final s_2 a = new s_2();

    private s_2() {
    }
}
