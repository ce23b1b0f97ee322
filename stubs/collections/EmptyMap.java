package collections;

import java.util.Map;

/** Kotlin's shared empty map (kotlin.collections.EmptyMap) under the name the code uses. */
public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
