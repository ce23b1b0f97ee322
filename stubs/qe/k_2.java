package qe;

import java.util.Comparator;
import java.util.List;

/** Kotlin's collection helpers under the short name the code calls. */
public class k_2 {
    /** MutableList.reverse(). */
    public static void h0(List list) {
        kotlin.collections.CollectionsKt.reverse(list);
    }

    /** Iterable.sortedWith(comparator). */
    public static List i0(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
