package qe;

import java.util.List;

/** Kotlin's shared empty list (kotlin.collections.EmptyList) under the short name the code reads. */
public class m_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();
}
