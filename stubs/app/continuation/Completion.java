package app.continuation;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the code calls. */
public interface Completion extends Continuation<Object> {
}
