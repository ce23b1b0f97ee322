package p0;

/** ConstraintLayout-core's ConstraintWidgetContainer: its horizontal and vertical chain lists. */
public class e_2 extends d_2 {
    public int l0;
    public int m0;
    public b_2[] n0 = new b_2[4];
    public b_2[] o0 = new b_2[4];
}
