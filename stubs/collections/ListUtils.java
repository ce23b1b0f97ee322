package collections;

import java.util.Comparator;
import java.util.List;

/** Kotlin's list helpers (sortedWith, reverse, listOf) under the names the code calls. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List sorted(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /** MutableList.reverse(), in place. */
    public static void reverse(List list) {
        kotlin.collections.CollectionsKt.reverse(list);
    }

    /** MutableList.reverse(), in place. */
    public static void reorder(List list) {
        kotlin.collections.CollectionsKt.reverse(list);
    }

    /** MutableList.reverse(), in place. */
    public static void removeDuplicates(List list) {
        kotlin.collections.CollectionsKt.reverse(list);
    }

    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
