package qc;

/** Firebase Performance pending event: a is the metric builder, b the application state. */
public class b_2 {
    public Object a;
    public Object b;
}
