package yc;

/**
 * Kotlin's Result.throwOnFailure under the short name the copied Kotlin coroutine code calls (m):
 * Kotlin code cannot call the internal function itself.
 */
public class d_2 {
    /** kotlin.ResultKt.throwOnFailure. */
    public static void m(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
