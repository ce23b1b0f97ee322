package ze;

/** Kotlin's Function0 under the short name the code calls: c is invoke. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
