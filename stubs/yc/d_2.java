package yc;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * A merged static bag under the short name the code calls: Kotlin's Result helpers (m, d) and
 * Gson's $Gson$Types (a, i, f, n). Each hands on to the real library.
 */
public class d_2 {
    /** kotlin.ResultKt.throwOnFailure. */
    public static void m(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure. */
    public static Object d(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** $Gson$Types.canonicalize. */
    public static Type a(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    /** $Gson$Types.getRawType. */
    public static Class i(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /** $Gson$Types.equals. */
    public static boolean f(Type first, Type second) {
        return $Gson$Types.equals(first, second);
    }

    /** $Gson$Types.typeToString. */
    public static String n(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
