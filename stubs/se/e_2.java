package se;

/** Kotlin's Continuation, under the short name that the copied coroutine internals use. */
public interface e_2<T> {
}
