package reflect.proxy;

import java.util.List;

/** Kotlin's listOf(vararg) under the name the code calls. */
public final class ProxyUtils {
    private ProxyUtils() {
    }

    public static List asList(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
