package qe;

import java.util.Comparator;
import java.util.List;

/** Kotlin's collection helpers under the short name the code calls. */
public class i_2 {
    /** MutableList.sortWith(comparator). */
    public static void g0(List list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
