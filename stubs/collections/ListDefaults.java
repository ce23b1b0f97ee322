package collections;

import java.util.List;

/** Kotlin's shared empty list under the name the code reads. */
public final class ListDefaults {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private ListDefaults() {
    }
}
