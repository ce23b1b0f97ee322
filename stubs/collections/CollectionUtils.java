package collections;

import java.util.Comparator;
import java.util.List;

/** Kotlin's MutableList.sortWith under the names the code calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void sort(List list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }

    public static void sortWith(List list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
