package androidx.lifecycle;

/**
 * androidx Observer under its obfuscated name (b0_2): a(value) is onChanged(value).
 */
public interface b0_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
