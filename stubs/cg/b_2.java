package cg;

import java.util.ArrayList;

/** Kotlin's collection builders under the short name the code calls. */
public class b_2 {
    /** arrayListOf(vararg elements). */
    public static ArrayList q(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
