package app.runtime;

import java.io.Closeable;

/** Kotlin's Result.throwOnFailure and Closeable.closeFinally under the names the code calls. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
