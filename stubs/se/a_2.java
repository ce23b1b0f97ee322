package se;

/** Kotlin's AbstractCoroutineContextElement: a context element that keeps its key. */
public abstract class a_2 {
    public final Object key;

    public a_2(Object key) {
        this.key = key;
    }
}
