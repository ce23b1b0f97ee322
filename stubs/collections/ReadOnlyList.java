package collections;

/** Kotlin's read-only kotlin.collections.AbstractList under the name the code uses. */
public abstract class ReadOnlyList extends kotlin.collections.AbstractList<Object> {
}
