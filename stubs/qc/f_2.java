package qc;

/** Firebase Performance TransportManager: c logs a pending event; r is its logger. */
public abstract class f_2 {
    public static kc.a_2 r;

    public abstract void c(Object metricBuilder, Object applicationState);
}
