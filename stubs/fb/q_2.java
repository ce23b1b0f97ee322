package fb;

/** firebase-components OptionalProvider: a is the pending handler, b the provider or the d sentinel. */
public class q_2 {
    public static final Object d = new Object();
    public bc.a_2 a;
    public Object b = d;
}
