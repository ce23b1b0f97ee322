package app.functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the code calls (a coroutine body: scope, continuation). */
public interface ProgressListener extends Function2<Object, Object, Object> {
}
