package se;

/** Kotlin's CoroutineContext, under the short name that the copied coroutine internals use. */
public interface j_2 {
}
