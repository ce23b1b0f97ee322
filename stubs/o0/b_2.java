package o0;

/** ConstraintLayout-core's ArrayRow: b constant, d variables. */
public class b_2 {
    public float b;
    public final a_2 d = new a_2();
}
